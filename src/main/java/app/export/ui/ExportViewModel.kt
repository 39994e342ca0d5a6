/*
 * Holds the export screen's state and passes its user actions back to the host through the
 * constructor callbacks. Observable flags for progress, running state, draft loading, player
 * readiness, sharing and dialogs are created once and exposed under the names the screen reads.
 * ExportUiEventHandler writes isSharing and _isDraftLoaded directly, and the preview callbacks
 * here write player readiness. On creation it builds a thumbnail descriptor from the first output
 * file and queues a thumbnail request. Back navigation and quick actions both use
 * loadLastDraftCard, which turns the newest stored draft into a DraftCardModel.
 */
package app.export.ui

import app.chart.ActionDispatcher
import app.coroutine.ThumbnailStore
import app.draft.DraftHolder
import app.export.task.ExportEventListener
import app.model2.FileConfigModel
import app.model2.OutputFileConfigModel
import app.model2.ThumbAttributeModel
import app.slider.defaults.MediaFileManager
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.videoeditor_chitro.export.service.ExportService
import f0.b_2
import i.h_2
import jsonutil.JsonProvider
import model.LoadState
import model.PlayerState
import bridge.AndroidInterfaceHolder

class ExportViewModel(
    exportConfig: OutputFileConfigModel,
    val exportSource: ActionDispatcher?,
    backToHomeScreen: () -> Unit,
    goToProCard: () -> Unit,
    private val completedExport: () -> Unit,
    private val stopExportProcess: (String?, String?) -> Unit,
    protected val onClickBack: (value: DraftCardModel) -> Unit,
    protected val shareFile: (Any?, Any?, Any?) -> Unit,
    val onClickedQuickAction: (DraftCardModel, LabelItem) -> Unit,
    private val returnToHomeDirectly: Boolean,
    val showInAppReview: () -> Unit,
    private val requestDisableBatteryOptimization: () -> Unit,
    private val isBatterOptimizationEnabled: () -> Boolean,
) {
    var paused = false
    var reviewRequest: h_2? = null

    /**
     * Starts as an empty config; outputFile reads and replaces this same value, and share sends
     * its outputFileUri.
     */
    var exportState: OutputFileConfigModel = OutputFileConfigModel()

    companion object {
        // Lives in the companion, so one value is shared by every ExportViewModel and outlasts any
        // single instance.
        var initialized = false

        /** initialized, as the battery-optimization request (ActionHandler kind 0) sets it: no review prompt then. */
        var isAppLaunched: Boolean
            get() = initialized
            set(value) { initialized = value }
    }

    internal val isSharing = b_2.r(false)

    private val _progress = d_2.b(0f)
    val displayProgress = _progress

    private val _isExportRunning = d_2.b(false)
    val isExportRunningDisplay = _isExportRunning

    /**
     * ExportService.exportRunning is read only once, when this property is initialized.
     */
    private val _exportFormat = b_2.r(ExportService.exportRunning)
    val exportFormatDisplay = _exportFormat

    internal val _isDraftLoaded = b_2.r(false)
    val isDraftLoadedDisplay = _isDraftLoaded

    private val _isPlayerReady = d_2.b(false)
    val isPlayerReadyDisplay = _isPlayerReady

    private val _isPlaybackError = d_2.b(false)
    val isPlaybackErrorDisplay = _isPlaybackError


    private val _playerState = d_2.b(PlayerState.NONE)

    private val isExportFinished = d_2.b(false)

    internal val isBatteryChecked = b_2.r(false)

    var exportProgressInfo = ThumbAttributeModel()

    /** Whether the export screen shows its confirm dialog and its options overlay (BackgroundPanel's export screen); the dialog's confirm and dismiss hide it, nothing here shows them. */
    val isDialogVisible = d_2.b(false)
    val isOverlayVisible = d_2.b(false)

    // The names the export screen (BackgroundPanel) reads these by
    val progress get() = displayProgress
    val isExportRunning get() = isExportRunningDisplay
    val preview get() = exportProgressInfo
    val listener get() = draftSyncHandler
    val isVisible get() = isExportRunningDisplay

    // The exported file and its share, under the names the result parts (BackgroundPanel, as OutputController) use
    var outputFile: OutputFileConfigModel
        get() = exportState
        set(value) {
            exportState = value
        }

    /** Shares the exported file to [platform] (MediaActionHandler kind 0). */
    fun share(platform: model.ShareType) = shareFile(platform, exportState.outputFileUri, { _: Any? -> Unit })

    /** The result's preview player started or stopped. */
    fun onPreviewStart(event: Any?) {
        // Set by onPreviewStart and cleared by onPreviewStop, so it follows the last preview event
        // received.
        _isPlayerReady.value = true
    }

    fun onPreviewStop(event: Any?) {
        _isPlayerReady.value = false
    }


    init {
        // Only the first file config is used; with an empty list no descriptor is built and
        // exportProgressInfo keeps its default.
        if (exportConfig.visualConfigModel.getFileConfigList().isNotEmpty()) {
            val name = MediaFileManager.getFileNameFromUri(
                (exportConfig.visualConfigModel.getFileConfigList()[0] as FileConfigModel).getPlayablePath()
            )
            val filePath =
                (exportConfig.visualConfigModel.getFileConfigList()[0] as FileConfigModel).getPlayablePath()
            // The thumbnail is requested at a fixed 720 by 720 size for the file's playable path.
            exportProgressInfo = ThumbAttributeModel(
                dimension = Pair(720, 720), fileName = name, fileUri = filePath
            )
            if (exportProgressInfo.loadingState == LoadState.None) {
                // Throws if AndroidInterfaceHolder has not been set before this view model is
                // created, because the application context is needed to resolve the video path.
                val androidInterface = AndroidInterfaceHolder.androidInterface
                    ?: throw Exception("AndroidInterface not initialized")
                val applicationContext = androidInterface.activity.applicationContext
                ThumbnailStore.instance.requestThumbnail(
                    MediaFileManager.resolveVideoPath(
                        applicationContext,
                        exportProgressInfo.fileUri,
                    ), exportProgressInfo
                )
            }

        }
    }

    private val goToHome: () -> Unit = backToHomeScreen

    /** Returns the most recently saved draft, or null if there is none. */
    fun loadLastDraftCard(): DraftCardModel? {
        val draftJniWrapper = DraftHolder.draftWrapper
        // A null or empty id list means there is no saved draft, so null is returned.
        val projectIds = draftJniWrapper.getDataForLazyColumnList() ?: return null
        if (projectIds.isEmpty()) {
            return null
        }
        // After reversing, index 0 holds the original list's last entry; with ids [a, b, c] the
        // draft c is chosen. The title list is reversed the same way, so it must be non-empty and
        // in the same order as the ids.
        projectIds.reverse()
        val projectId = projectIds[0]
        // Unlike the id list, a null title list or null metadata throws instead of returning null.
        val projectTitles = draftJniWrapper.getDataForProjectTitleList()!!
        projectTitles.reverse()
        val projectTitle = projectTitles[0]
        val metaData = draftJniWrapper.getMetaData(projectId)
        val model = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), metaData!!)
        model.projectId = projectId
        model.projectTitle = projectTitle
        return model
    }

    fun onBackPressed() {
         // With returnToHomeDirectly set, no draft is loaded on back.
         if (returnToHomeDirectly) {
            goToHome()
            return
        }
        // When there is no saved draft, back also goes to the home screen.
        val draftCardModel = loadLastDraftCard() ?: run {
            goToHome()
            return
        }
        onClickBack(draftCardModel)
    }

    /**
     * Properties initialize in declaration order, after the init block, so listener is still unset
     * while init runs.
     */
    protected val draftSyncHandler = ExportEventListener(this, 1)

}
