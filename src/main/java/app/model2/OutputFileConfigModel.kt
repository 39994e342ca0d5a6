package app.model2

import com.draranor.editor.data.models.VisualConfigModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data is bound to the serial name and property names, so renaming either breaks decoding
 * of already stored values.
 */
@Serializable
@SerialName("com.draranor.editor.data.models.OutputFileConfigModel")
data class OutputFileConfigModel(
    var outputFileName: String = "VE",
    var outputFileUri: String = "",
    var outputFileSafPath: String = "",
    var thumbFileName: String = "",
    var fomat: String = "mp4",
    var resolution: Int = 720,
    var videoFrameRate: Int = 30,
    var videoBitrate: Int = 10_000_000,
    var duration: Long = 0L,
    var size: Long = 0L,
    var renamedName: String = "",
    var dateAdded: Long = 0L,
    var visualConfigModel: VisualConfigModel = VisualConfigModel()
) {
    // The names the export screen and the outputs list's row (BackgroundPanel) read the file name, its URI and the canvas by
    val name: String get() = outputFileName
    val uri: String get() = outputFileUri
    val canvasConfig: VisualConfigModel get() = visualConfigModel
}
