package app.editor.callbacks

import app.asset.loader.AssetUpdater
import app.model2.OutputFileConfigModel
import app.model2.Screen
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import model.Feature
import n0.b_2
import player.PlayerHost

/**
 * Mutable navigation state shared between screens. Reading a lateinit field before it is assigned
 * throws UninitializedPropertyAccessException.
 */
class NavigationIntent {
    lateinit var uri: String
    lateinit var draftCardModel: DraftCardModel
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

    /**
     * Equality covers every field, including all the lateinit ones, so equals, hashCode and
     * toString throw until each lateinit field has been set.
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
