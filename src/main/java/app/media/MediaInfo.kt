package app.media

/** What a probe of a media file reports: its size, length and rotation. */
data class MediaInfo(
    val width: Int = 1,
    val height: Int = 1,
    val duration: Long = 0L,
    val rotation: Float = 0f
)
