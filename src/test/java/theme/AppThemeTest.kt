package theme

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import app.editor.callbacks.RootComponent
import app.model2.DarkColorName
import app.model2.LightColorName
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(
                ComponentName(context, ComponentActivity::class.java)
            )
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** With the theme on Auto and the device in night mode, the screens read the dark palette's colours. */
    @Test
    @Config(qualifiers = "night")
    fun autoThemeInNightModeGivesDarkColours() {
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        var textColour = LightColorName.textPrimary
        compose.setContent {
            root.renderThemed(options.AppTheme.Auto) { textColour = AppTheme.colors.textPrimary }
        }
        compose.waitForIdle()
        assertEquals(DarkColorName.contentDefaultPrimary, textColour)
    }
}
