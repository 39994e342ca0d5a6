/*
 * Checks that the themed root puts the right palette in force. One test renders through
 * renderThemed with Auto under the night qualifier and captures textPrimary from inside the theme.
 * The other pushes the Profile screen onto the root's navigation stack and taps the Dark option.
 * It then expects ThemeManager.colors to move from the light palette to the dark one. The shared
 * ThemeManager.theme is reset to Auto afterwards.
 */
package theme

import androidx.compose.ui.test.junit4.createComposeRule
import app.editor.callbacks.RootComponent
import app.model2.DarkColorName
import app.model2.LightColorName
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import com.arkivanov.decompose.router.stack.push
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.draranor.video_editor.run.ComposeHostRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    /**
     * Order 0 makes this rule wrap the compose rule, so the host activity exists before content is
     * set.
     */
    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** With the theme on Auto and the device in night mode, the screens read the dark palette's colours. */
    @Test
    @Config(qualifiers = "night")
    fun autoThemeInNightModeGivesDarkColours() {
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        // Starts on the light value, so if the lambda never runs the comparison fails.
        var textColour = LightColorName.textPrimary
        compose.setContent {
            // The lambda runs inside the theme, so AppTheme.colors there is the palette chosen for
            // Auto under night mode.
            root.renderThemed(options.AppTheme.Auto) { textColour = AppTheme.colors.textPrimary }
        }
        compose.waitForIdle()
        // The captured text colour must equal the dark palette's contentDefaultPrimary.
        assertEquals(DarkColorName.contentDefaultPrimary, textColour)
    }

    /** Dark picked on the Profile screen: the root's themed host puts the dark palette in force. */
    @Test
    fun darkPickedOnProfile() {
        // The preferences are set before the root is built, with mode 0, the private mode.
        app.slider.defaults.MediaFileManager.sharedPreferences = androidx.test.core.app.ApplicationProvider
            .getApplicationContext<android.content.Context>().getSharedPreferences("FileManager", 0)
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        // navigationIntent is assigned before the push, so Profile is opened with it in place.
        root.navigationIntent = app.editor.callbacks.NavigationIntent()
        root.navigation.push(com.draranor.editor.data.models.Configuration.Profile)
        compose.setContent { root.renderThemedRoot() }
        try {
            // The light palette is in force before the tap.
            assertEquals(LightColorName, ThemeManager.colors)
            compose.onNodeWithText("○ Dark").performClick()
            compose.waitForIdle()
            assertEquals(DarkColorName, ThemeManager.colors)
        } finally {
            // ThemeManager.theme is shared state that outlives the test, so it goes back to Auto
            // even when an assert fails.
            ThemeManager.theme.value = options.AppTheme.Auto
        }
    }
}
