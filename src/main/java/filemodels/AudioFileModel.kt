/*
 * Holds an audio file's uuid, title, size, path, URI and duration, and exposes uuid and fileUri as
 * the Labeled id and url.
 */
package filemodels

import app.model.Labeled
import kotlinx.serialization.Serializable as h_2

/**
 * A class to hold the audio details
 */
@h_2
data class AudioFileModel(
    val uuid: String = "-1",
    override val title: String? = null,
    val fileSize: Long = 0,
    val filePath: String? = null,
    val fileUri: String? = null,
    val duration: Long = 0
) : Labeled {
    override val id get() = uuid
    override val url get() = fileUri
}
