package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.ComposeComponents
import app.chart.ui.BackgroundPanel
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import app.update.AppStartTracker
import app.versionupdate.VersionUpdateInfo
import androidx.compose.ui.window.Dialog
import resources.Icons
import androidx.compose.ui.unit.dp
import app.draft.DraftHolder
import app.editor.ui.AnnotationLoader
import androidx.compose.runtime.currentComposer
import com.draranor.draftmodule.DraftJniWrapper
import com.draranor.editor.data.models.DraftCardModel
import filemodels.VideoFileModel
import jsonutil.JsonProvider
import options.HomeTab
import theme.AppTheme
import viewmodel.ProjectsViewModel

/**
 * The home screen: the saved projects (drafts) and the new-project action, with tabs for the
 * exported outputs and the profile. The callbacks are RootComponent's navigation.
 */
class HomeScreen(
    val onNewProject: () -> Unit,
    val onOpenDraft: (DraftCardModel) -> Unit,
    val onSettings: () -> Unit,
    val showRating: Boolean,
    /** The editor opened with no draft, which recovers the autosave the last run left (RootComponent.renderScreen). */
    val onRecoverProject: (Any?, Any?) -> Unit,
    val onOpenOutput: (String) -> Unit,
    val confirmDelete: suspend () -> Boolean,
    val onProfile: () -> Unit,
    val onOutputs: () -> Unit,
    val isNewSession: Boolean,
    val isFromHome: Boolean,
    val onMediaPicked: (List<VideoFileModel>) -> Unit,
    val mediaPicker: @Composable () -> Unit,
    val selectedTab: HomeTab,
) {

    @Composable
    fun Content() {
        var tab by remember { mutableStateOf(selectedTab) }
        CrashWarning()
        UpdatePrompt()
        Column(modifier = Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab.ordinal) {
                Tab(selected = tab == HomeTab.EDIT, onClick = { tab = HomeTab.EDIT }, text = { Text(AppTheme.strings.edit) })
                Tab(selected = tab == HomeTab.OUTPUT, onClick = { tab = HomeTab.OUTPUT }, text = { Text(AppTheme.strings.output) })
                Tab(selected = tab == HomeTab.PROFILE, onClick = { tab = HomeTab.PROFILE; onProfile() }, text = { Text("Profile") })
            }
            if (tab == HomeTab.EDIT) {
                Button(onClick = onNewProject, modifier = Modifier.padding(16.dp)) {
                    Text(AppTheme.strings.newProjectLabel)
                }
                // The projects list is the first commit's (AnnotationLoader, variant 6, over the projects view model).
                val projects = remember {
                    ProjectsViewModel().also {
                        it.onOpenDraft = onOpenDraft
                        it.loadDrafts()
                    }
                }
                val projectsScreen = remember(projects) { AnnotationLoader(projects) }
                projectsScreen.renderContent(0, f0.r_2(currentComposer))
                projectsScreen.DraftListOverlay()
                projectsScreen.DraftListDialog()
            }
            // the outputs list that RootComponent hands in (renderBottomSheet)
            if (tab == HomeTab.OUTPUT) {
                mediaPicker()
            }
        }
    }

    /**
     * The editor's autosave is still there (it is removed when the editor closes): the app ended
     * while editing. Continuing opens that project; declining drops the autosave.
     */
    @Composable
    fun CrashWarning() {
        val wrapper = DraftHolder.draftWrapper
        var visible by remember { mutableStateOf(try { !wrapper.fetchCrashData().isNullOrEmpty() } catch (e: UnsatisfiedLinkError) { false }) }
        val colors = AppTheme.colors
        ComposeComponents().showConfirmDialog(
            ComposeComponents.createIconText(Icons.faq, AppTheme.strings.crashWarning),
            { Text(AppTheme.strings.doYouWantTo3) },
            { visible = false; wrapper.removeTempData() },
            { visible = false; onRecoverProject(null, null) },
            ComposeComponents.createButtonText(AppTheme.strings.confirmLabel, colors.onPrimary, colors.primary, Color.Unspecified),
            ComposeComponents.createButtonText(AppTheme.strings.cancelLabel, colors.textPrimary, colors.surface, colors.outline),
            visible,
        )
    }

    /**
     * The update prompt (BackgroundPanel's heading, change log and buttons) while the release list that the
     * version check stored (Json_Version, AppStartTracker) starts with a release newer than this one.
     */
    @Composable
    fun UpdatePrompt() {
        val panel = remember {
            BackgroundPanel(0).apply {
                val version = ObservableValue<Any?>("")
                adapter = ComposeComponents(); secondary = adapter; components = adapter
                axisHelper = version; quinary = version
                quaternary = ObservableValue<Any?>(false)
            }
        }
        val newest = remember { MediaFileManager.sharedPreferences.getString("Json_Version", null)?.let { JsonProvider.json.decodeFromString<List<VersionUpdateInfo>>(it) }?.firstOrNull() }
        val dismissed = panel.quaternary as ObservableValue<Any?>
        if (newest == null || newest.versionCode <= AppStartTracker.versionCode || dismissed.value == true) return
        Dialog(onDismissRequest = { dismissed.value = true }) {
            Column {
                panel.showUpdateStatus()
                panel.renderChangeLog(0, f0.r_2(currentComposer))
                panel.updateButtons(false, { dismissed.value = true }) { it.openUri("https://play.google.com/store/apps/details?id=com.draranor.video_editor") }
            }
        }
    }

    companion object {
        /**
         * The saved projects, in the order the draft store lists them. Each card is decoded from
         * its stored metadata and takes its id from the list, as RootComponent does for the last
         * draft. A store that lists nothing gives an empty list.
         */
        fun loadDraftCards(wrapper: DraftJniWrapper = DraftHolder.draftWrapper): List<DraftCardModel> {
            val ids = try {
                wrapper.getDataForLazyColumnList()
            } catch (e: UnsatisfiedLinkError) {
                // The native draft store is not loaded in this process: there is nothing to list.
                null
            } ?: return emptyList()
            return ids.map { id ->
                val card = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), wrapper.getMetaData(id)!!)
                card.projectId = id
                card
            }
        }
    }
}
