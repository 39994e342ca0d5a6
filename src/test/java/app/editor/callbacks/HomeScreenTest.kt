package app.editor.callbacks

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithContentDescription
import dialogs.CompletionScreen
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.draft.DraftHolder
import app.slider.defaults.MediaFileManager
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.draranor.editor.data.models.Configuration
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.MediaScreen
import model.MediaType
import com.draranor.iPlayer.jni.JniWrapper
import home.HomeScreen
import jsonutil.JsonProvider
import options.HomeTab
import org.junit.Assert.assertEquals
import com.draranor.video_editor.run.ComposeHostRule
import org.junit.Before
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import app.update.AppStartTracker
import androidx.compose.ui.test.hasClickAction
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

    /** The release list the version check stored: a newer release shows the update prompt with the change log, an equal one nothing. */
    @Test
    fun updatePromptOnlyForANewerRelease() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", 0)
        MediaFileManager.sharedPreferences = prefs
        AppStartTracker.versionCode = 1
        prefs.edit().putString("Json_Version", """[{"version_code":1,"version_name":"1.0","updates":["First release"]}]""").commit()
        val start = mutableStateOf(0)
        val screen = HomeScreen({}, {}, {}, false, { _, _ -> }, {}, { false }, {}, {}, true, true, {}, {}, HomeTab.EDIT)
        compose.setContent { key(start.value) { screen.UpdatePrompt() } }
        assertEquals(0, compose.onAllNodesWithText("App update available").fetchSemanticsNodes().size)
        prefs.edit().putString("Json_Version", """[{"version_code":2,"version_name":"1.1","updates":["Faster export"]}]""").commit()
        start.value++
        compose.onAllNodesWithText("Version - 1.1").onFirst().assertExists()
        compose.onAllNodesWithText("Faster export").onFirst().assertExists()
    }

    /** Opening a saved project from home hands that draft to the editor and opens it, again after going home. */
    @Test
    fun openingADraftHandsItToTheEditor() {
        val root = homeWithDraft("p1")
        // the card shows the project's date and time beside its title
        val saved = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), DraftHolder.draftWrapper.getMetaData("p1")!!)
        compose.onNodeWithText(saved.date).assertExists()
        compose.onNodeWithText(saved.time).assertExists()
        compose.onNodeWithText("Holiday").performClick()
        assertEquals("p1", root.navigationIntent.draftCardModel.projectId)
        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
        // back home (the editor stays below home in the stack), the project opens again
        root.navigateToHome()
        compose.onNodeWithText("Holiday").performClick()
        assertEquals(Configuration.Editor, root.childStack.value.active.configuration)
    }

    /** New Project on home opens the media picker screen (the MediaScreen configuration) for a new project's media. */
    @Test
    fun newProjectOpensTheMediaPicker() {
        val root = homeWithDraft("p2")
        compose.onNodeWithText("New Project").performClick()
        val picker = root.childStack.value.active.configuration as MediaScreen
        assertEquals(MediaType.VIDEO, picker.model.pickerType)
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

    /** Profile, the screen's Home, then Profile again: the visited Profile comes to the front (configurations stay unique). */
    @Test
    fun profileAgainAfterGoingHome() {
        MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()))
        root.navigationIntent = NavigationIntent()
        root.navigateToHome()
        compose.setContent { root.renderThemedRoot() }
        compose.onNodeWithText("Profile").performClick()
        compose.onNodeWithText("Home").performScrollTo().performClick()
        compose.onNodeWithText("Profile").performClick()
        assertEquals(listOf(Configuration.Splash, Configuration.Home, Configuration.Profile), root.childStack.value.items.map { it.configuration })
    }

    /** The language dialog: Cancel keeps the strings; Save keeps the picked language under "Default" and puts its strings in force. */
    @Test
    fun languageSavedFromProfile() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        MediaFileManager.sharedPreferences = prefs
        compose.setContent { CompletionScreen({}).Content() }
        try {
            compose.onNodeWithText("Language").performClick()
            compose.onNodeWithText("○ French").performClick()
            compose.onNodeWithText("Cancel").performClick()
            assertEquals("Cancel", AppTheme.strings.cancelLabel)
            compose.onNodeWithText("Language").performClick()
            compose.onNodeWithText("○ French").performClick()
            compose.onNodeWithText("Save").performClick()
            assertEquals("French", prefs.getString("Default", null))
            assertEquals("Annuler", AppTheme.strings.cancelLabel)
        } finally {
            theme.localeConfig = theme.stringsFor(null)
            AppDefaults.localeConfig = theme.localeConfig
        }
    }

    /** Rating: Submit with no star does nothing; below five stars the report options show; five stars open the app's store page. */
    @Test
    fun ratingFromProfile() {
        compose.setContent { CompletionScreen({}).Content() }
        compose.onNodeWithText(AppTheme.strings.rateUs).performClick()
        compose.onNodeWithText(AppTheme.strings.submit).performClick()
        compose.onNodeWithText(AppTheme.strings.howWouldYouRate).assertExists()
        compose.onNodeWithContentDescription("3").performClick()
        compose.onNodeWithText("☐ " + AppTheme.strings.lowQuality).assertExists()
        compose.onNodeWithContentDescription("5").performClick()
        compose.onNodeWithText("☐ " + AppTheme.strings.lowQuality).assertDoesNotExist()
        compose.onNodeWithText(AppTheme.strings.submit).performClick()
        compose.onNodeWithText(AppTheme.strings.howWouldYouRate).assertDoesNotExist()
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("https://play.google.com/store/apps/details?id=" + context.packageName,
            shadowOf(context as android.app.Application).nextStartedActivity.data.toString())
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
