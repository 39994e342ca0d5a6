package app.editor.callbacks

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import home.HomeScreen
import options.HomeTab
import org.junit.Assert.assertEquals
import com.draranor.video_editor.run.ComposeHostRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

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
