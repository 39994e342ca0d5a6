package com.draranor.video_editor.activity

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationComposablesTest {

    /** The compose rule's host activity is not in the app's manifest: register it first. */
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

    /** Wired as MainActivity.onCreate does it: with Home on top of the root stack, the content shows the home screen. */
    @Test
    fun homeOnTopShowsHomeScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MediaFileManager.sharedPreferences = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        val panel = EditorPanel(6)
        panel.rootComponent = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        panel.rootComponent.navigationIntent = panel.navigationIntent
        panel.navigationIntent.content = { NavigationGraph(panel) }
        panel.rootComponent.navigateToHome()

        compose.setContent { NavigationScaffoldComposable(panel) }

        compose.onNodeWithText("New Project").assertExists()
        assertEquals(Configuration.Home, panel.rootComponent.childStack.value.active.configuration)
    }
}
