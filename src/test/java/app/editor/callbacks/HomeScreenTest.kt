package app.editor.callbacks

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import home.HomeScreen
import options.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /** The compose rule's host activity is not in the app's manifest: register it first. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(
                ComponentName(context, ComponentActivity::class.java)
            )
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** With no saved projects the home screen asks for one, and its New Project action starts it. */
    @Test
    fun newProjectActionWithNoDrafts() {
        var newProjects = 0
        val screen = HomeScreen(
            { newProjects++ }, {}, {}, false, { _, _ -> }, {}, { false }, {}, {}, true, true, {}, {}, HomeTab.EDIT,
        )
        compose.setContent { screen.Content() }
        compose.onNodeWithText("Create a project").assertExists()
        compose.onNodeWithText("New Project").performClick()
        assertEquals(1, newProjects)
    }
}
