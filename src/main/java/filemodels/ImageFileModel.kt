package filemodels

import app.model.Labeled
import kotlinx.serialization.Serializable as h_2

/**
 * A class to hold the image details
 */
@h_2
data class ImageFileModel(
    val uuid: String = "-1",
    override val title: String? = null,
    var filePath: String? = null,
    val fileUri: String? = null,
    val fileSize: Long = 0
) : Labeled {
    /**
     * filePath is var, so equality and hash can change after creation.
     */
    override val id get() = uuid
    override val url get() = fileUri
}
