package app.root

import app.processing.ProcessingCallback
import filemodels.VideoFileModel
import filemodels.VideoMetaData

/**
 * The root component's handle on the hosting activity (MainActivity's RootInterfaceImpl).
 */
interface RootInterface {
    /** The hosting activity (MainActivity). */
    val target: Any
    /** The hosting activity, as ExportStarter names it (= [target]). */
    val host: Any

    /** Pops every screen above the first one. */
    fun popToRoot()

    /** Clears the export's notification before a draft opens in the editor (the compiled root interface's cancelExportNotification). */
    fun prepareEditorLaunch()

    /** prepareEditorLaunch under the compiled root interface's name (EditorActionHandler kinds 1 and 6). */
    fun cancelExportNotification() = prepareEditorLaunch()

    /** Launches the in-app review (the export screen's showInAppReview; the compiled root interface's launchStartupTask). */
    fun handleUserAction()

    /** Asks for the audio permission; true once it is held (the compiled root interface's requestAudioPermission). */
    suspend fun AccessAudioFiles(): Boolean

    /** Compresses [videoFile] into [outputFilePath] as [videoMetaData] says; [listener] hears it. */
    fun startVideoCompression(
        videoFile: VideoFileModel,
        outputFilePath: String,
        videoMetaData: VideoMetaData,
        listener: ProcessingCallback,
    )
}
