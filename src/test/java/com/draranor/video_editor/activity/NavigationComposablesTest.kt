/*
 * Renders NavigationScaffoldComposable for an EditorPanel whose root component is wired by hand,
 * and checks that the home screen shows with Home active.
 */
package com.draranor.video_editor.activity

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.editor.callbacks.RootComponent
import app.editor.ui3.EditorPanel
import app.slider.defaults.MediaFileManager
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.draranor.editor.data.models.Configuration
import org.junit.Assert.assertEquals
import com.draranor.video_editor.run.ComposeHostRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationComposablesTest {

    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule's and its
     * teardown runs after.
     */
    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** Wired as MainActivity.onCreate does it: with Home on top of the root stack, the content shows the home screen. */
    @Test
    fun homeOnTopShowsHomeScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The preferences are set before any composition can read them.
        MediaFileManager.sharedPreferences = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        val panel = EditorPanel(6)
        panel.rootComponent = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        // The root and the panel share one navigationIntent, so the content set next is seen
        // through the root.
        panel.rootComponent.navigationIntent = panel.navigationIntent
        panel.navigationIntent.content = { NavigationGraph(panel) }
        // Navigating before setContent means the first composition already finds Home on top.
        panel.rootComponent.navigateToHome()

        compose.setContent { NavigationScaffoldComposable(panel) }

        compose.onNodeWithText("New Project").assertExists()
        assertEquals(Configuration.Home, panel.rootComponent.childStack.value.active.configuration)
    }
}
