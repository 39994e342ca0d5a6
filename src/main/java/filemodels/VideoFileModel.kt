package filemodels

import app.model.Labeled
import kotlinx.serialization.Serializable

@Serializable
data class VideoFileModel(
    var uuid: String,
    override var title: String?,
    var fileUri: String?,
    var filePath: String?,
    var fileSize: Long,
    var metaData: VideoMetaData,
    var compressedUri: String?,
) : Labeled {
    /**
     * Labeled's id is the uuid and its url is fileUri, so url is null whenever fileUri is.
     */
    override val id: String get() = uuid
    override val url: String? get() = fileUri

    /** The title under the name a clip made from this file (ProcessingCoroutine.insertFileConfig) takes it by. */
    val fileName: String get() = title ?: ""

    /** The path, metadata and transcoded output under the names processVideos reads them by. */
    val path: String? get() = filePath
    val metadata: VideoMetaData get() = metaData
    var outputPath: String?
        get() = compressedUri
        set(value) {
            compressedUri = value
        }
}
