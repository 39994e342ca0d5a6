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

    /** Compresses [videoFile] into [outputFilePath] as [videoMetaData] says; [listener] hears it. */
    fun startVideoCompression(
        videoFile: VideoFileModel,
        outputFilePath: String,
        videoMetaData: VideoMetaData,
        listener: ProcessingCallback,
    )
}
