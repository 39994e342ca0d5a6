package gallery

import model.MediaType

/** One media file of the device, as a media store row (MediaHelper.fromCursor) or a picked uri (MediaUriResolver.createMediaItem) gives it. */
data class MediaItem(
    val displayName: String?,
    val uri: String,
    val size: Long?,
    val filePath: String?,
    val duration: Long?,
    val mimeType: MediaType,
    val createdAt: Long?,
    val modifiedAt: Long?,
)
