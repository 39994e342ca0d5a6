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
    /** The compiled defaults form (mask 31: every field at its default), as the background view model builds its fallback. */
    @Suppress("UNUSED_PARAMETER")
    constructor(defaultsMask: Int, uuid: String?, title: String?, filePath: String?, fileUri: String?) : this()

    /**
     * filePath is var, so equality and hash can change after creation.
     */
    override val id get() = uuid
    override val url get() = fileUri
}
