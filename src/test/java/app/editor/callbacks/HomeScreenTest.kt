package app.editor.callbacks

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.draft.DraftHolder
import app.slider.defaults.MediaFileManager
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.draranor.editor.data.models.Configuration
import app.model2.FileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import home.HomeScreen
import jsonutil.JsonProvider
import options.HomeTab
import org.junit.Assert.assertEquals
import com.draranor.video_editor.run.ComposeHostRule
import org.junit.Before
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import data.AppDefaults
import theme.AppTheme
import org.junit.Rule
import org.robolectric.Robolectric
import bridge.AndroidInterfaceHolder
import platform.AndroidInterface
import com.draranor.video_editor.activity.MainActivity
import org.junit.Test
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /** The draft cards load their thumbnails through the running activity's interface, as MainActivity registers it. */
    @Before
    fun registerActivity() {
        AndroidInterfaceHolder.androidInterface = AndroidInterface().also { it.activity = Robolectric.buildActivity(MainActivity::class.java).get() }
    }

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

    /** Opening a saved project from home hands that draft to the editor and opens it. */
    @Test
    fun openingADraftHandsItToTheEditor() {
        val root = homeWithDraft("p1")
        compose.onNodeWithText("Holiday").performClick()
        assertEquals("p1", root.navigationIntent.draftCardModel.projectId)
        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
    }

    /** New Project, with a project saved, opens the editor on the last saved draft rather than failing on no draft. */
    @Test
    fun newProjectOpensTheEditorOnTheLastDraft() {
        JniWrapper()
        val store = DraftHolder.draftWrapper
        val video = VideoFileModel("v", "v", "/sdcard/v.mp4", null, 0L, VideoMetaData(duration = 2_000_000L), null)
        val meta = DraftCardModel(projectTitle = "Trip", videoFileModelList = arrayListOf(video))
        val config = VisualConfigModel()
        config.setFileConfigList(arrayListOf(FileConfigModel(fileUri = "/sdcard/v.mp4", uuid = "v", duration = 2_000_000L, endTime = 2_000_000L)))
        store.saveConfigState(
            "p2", "Trip", JsonProvider.get().encodeToString(DraftCardModel.serializer(), meta),
            JsonProvider.get().encodeToString(VisualConfigModel.serializer(), config)
        )
        MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        root.navigationIntent = NavigationIntent()
        var editor by mutableStateOf(false)
        compose.setContent { if (editor) root.renderScreen() else root.renderHomeScreen() }
        compose.onNodeWithText("New Project").performClick()
        editor = root.childStack.value.active.configuration == Configuration.Editor
        compose.waitForIdle()
        assertEquals("p2", root.navigationIntent.draftCardModel.projectId)
        // The player area and its panel handle show once the draft has loaded; fit to screen (the top
        // bar's fourth button) turns to the full preview, whose controls show the project's two seconds.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Todo->:Add Desc").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction())[3].performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("00:02").fetchSemanticsNodes().isNotEmpty() }
        // the menu's click lock lets go after 250 ms
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A saved project's menu duplicates it (a second card) and deletes it after the confirmation; cancel keeps it. */
    @Test
    fun draftMenuDuplicatesAndDeletes() {
        val root = homeWithDraft("p3")
        val options = AppDefaults.menuOptions
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.onNodeWithText(options.duplicate).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Holiday").fetchSemanticsNodes().size == 2 }

        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.onNodeWithText(options.delete).performClick()
        compose.onNodeWithText(AppTheme.strings.areYouSureYou).assertExists()
        compose.onNodeWithText(AppTheme.strings.cancelLabel).performClick()
        compose.onNodeWithText(AppTheme.strings.areYouSureYou).assertDoesNotExist()
        assertEquals(2, compose.onAllNodesWithText("Holiday").fetchSemanticsNodes().size)

        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.onNodeWithText(options.delete).performClick()
        compose.onNodeWithText(AppTheme.strings.areYouSureYou).assertExists()
        compose.onNodeWithText(AppTheme.strings.confirmLabel).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Holiday").fetchSemanticsNodes().size == 1 }
    }

    /** Renaming a saved project from its menu stores the new title, which the list shows. */
    @Test
    fun draftMenuRenames() {
        val root = homeWithDraft("p4")
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.onNodeWithText(AppDefaults.menuOptions.rename).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Summer")
        compose.onNodeWithText(AppTheme.strings.confirmLabel).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Summer").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Summer", JsonProvider.get().decodeFromString(DraftCardModel.serializer(), DraftHolder.draftWrapper.getMetaData("p4")!!).projectTitle)
    }

    /** Home as RootComponent composes it, over a store holding one project titled "Holiday" under [projectId]. */
    private fun homeWithDraft(projectId: String): RootComponent {
        JniWrapper()
        val store = DraftHolder.draftWrapper
        val meta = DraftCardModel(projectTitle = "Holiday", date = store.getDate(), time = store.getTime())
        store.saveConfigState(projectId, "Holiday", JsonProvider.get().encodeToString(DraftCardModel.serializer(), meta), "{}")
        MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        root.navigationIntent = NavigationIntent()
        compose.setContent { root.renderHomeScreen() }
        return root
    }
}
