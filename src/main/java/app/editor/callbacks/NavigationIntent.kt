package app.editor.callbacks

import androidx.compose.runtime.Composable
import app.asset.loader.AssetUpdater
import app.model2.OutputFileConfigModel
import com.draranor.editor.data.models.Configuration
import com.draranor.editor.data.models.Configuration as Screen
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import home.HomeViewModel
import model.EditorFeature as Feature
import n0.b_2
import options.MediaFilter
import app.player.PlayerHost

/**
 * Mutable navigation state shared between screens. Reading a lateinit field before it is assigned
 * throws UninitializedPropertyAccessException.
 */
class NavigationIntent {
    lateinit var uri: String
    // Empty until a draft is opened: RootComponent's editor page reads an empty one as "no draft passed in".
    var draftCardModel: DraftCardModel = DraftCardModel()
    var overlayView: b_2? = null
    lateinit var nativeInterface: PlayerHost
    lateinit var assetVersionManager: AssetUpdater
    var exportConfig: VisualConfigModel? = null
    lateinit var outputFileConfig: OutputFileConfigModel
    lateinit var videoPath: String
    lateinit var videoUri: String
    var isExportStart: Boolean = false

    var showExportRetryDialog: Boolean = false

    var isFromHomeScreenToExportScreen: Boolean = false

    lateinit var selectedFeature: Feature

    var exportDialogShow: Boolean = false

    var lastVisitedScreen: Screen? = null

    /** The screen that was on top before the current one (RootComponent picks the home tab by it). */
    var previousConfiguration: Configuration?
        get() = lastVisitedScreen
        set(value) {
            lastVisitedScreen = value
        }

    /** Which media the editor's picker lists when it opens, and whether it opens at once. */
    var mediaFilter: MediaFilter = MediaFilter.ALL

    var openPicker: Boolean = false

    /** The feature view the editor opens on. */
    var editorParams: Feature = Feature.ALL

    /** One-shot flags for the next screen: rating prompt, export on arrival, premium offer. */
    var showRating: Boolean = false

    /** isExportStart, as the root's pages read it: the export screen was pushed to start an export. */
    var exportRequested: Boolean
        get() = isExportStart
        set(value) {
            isExportStart = value
        }

    var showPremium: Boolean = false

    /** exportConfig, the output screen's project: the editor's export sets it, else it is loaded with outputFileConfig from the draft store. */
    var visualConfig: VisualConfigModel?
        get() = exportConfig
        set(value) {
            exportConfig = value
        }

    /** videoPath, as the video player's route (RootComponent.renderTopBar) reads it. */
    val screenArgument: String get() = videoPath

    /** The home screen's data; MainActivity initializes it off the main thread at start. */
    val viewModel: HomeViewModel = HomeViewModel()

    /** The activity's content, set by MainActivity (NavigationGraph). */
    var content: @Composable () -> Unit = {}

    /** Set when the last export was interrupted (MainActivity): the export's retry dialog is due. */
    var exportFailed: Boolean
        get() = showExportRetryDialog
        set(value) {
            showExportRetryDialog = value
        }

    /** Set when MainActivity was opened from the export-result notification. */
    var openedFromResultNotification: Boolean = false

    /**
     * Equality covers every field up to lastVisitedScreen, including all the lateinit ones, so
     * equals, hashCode and toString throw until each lateinit field has been set. The screen
     * flags, the view model and the content below it take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationIntent) return false
        if (uri != other.uri) return false
        if (draftCardModel != other.draftCardModel) return false
        if (overlayView != other.overlayView) return false
        if (nativeInterface != other.nativeInterface) return false
        if (assetVersionManager != other.assetVersionManager) return false
        if (exportConfig != other.exportConfig) return false
        if (outputFileConfig != other.outputFileConfig) return false
        if (videoPath != other.videoPath) return false
        if (videoUri != other.videoUri) return false
        if (isExportStart != other.isExportStart) return false
        if (showExportRetryDialog != other.showExportRetryDialog) return false
        if (isFromHomeScreenToExportScreen != other.isFromHomeScreenToExportScreen) return false
        if (selectedFeature != other.selectedFeature) return false
        if (exportDialogShow != other.exportDialogShow) return false
        if (lastVisitedScreen != other.lastVisitedScreen) return false

        return true
    }

    /**
     * Every field takes part in the hash, so any assignment changes it. Do not keep an instance in
     * a hash-based collection while mutating it. Null nullable fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + draftCardModel.hashCode()
        result = 31 * result + (overlayView?.hashCode() ?: 0)
        result = 31 * result + nativeInterface.hashCode()
        result = 31 * result + assetVersionManager.hashCode()
        result = 31 * result + (exportConfig?.hashCode() ?: 0)
        result = 31 * result + outputFileConfig.hashCode()
        result = 31 * result + videoPath.hashCode()
        result = 31 * result + videoUri.hashCode()
        result = 31 * result + isExportStart.hashCode()
        result = 31 * result + showExportRetryDialog.hashCode()
        result = 31 * result + isFromHomeScreenToExportScreen.hashCode()
        result = 31 * result + selectedFeature.hashCode()
        result = 31 * result + exportDialogShow.hashCode()
        result = 31 * result + (lastVisitedScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavigationIntent(uri=$uri, draftCardModel=$draftCardModel, overlayView=$overlayView, nativeInterface=$nativeInterface, assetVersionManager=$assetVersionManager, exportConfig=$exportConfig, outputFileConfig=$outputFileConfig, videoPath=$videoPath, videoUri=$videoUri, isExportStart=$isExportStart, showExportRetryDialog=$showExportRetryDialog, isFromHomeScreenToExportScreen=$isFromHomeScreenToExportScreen, selectedFeature=$selectedFeature, exportDialogShow=$exportDialogShow, lastVisitedScreen=$lastVisitedScreen)"
    }
}
