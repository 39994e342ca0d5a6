package app.model2

/**
 * Groups the current playback position with the video length and the project length.
 */
data class TimeData(
    val currentPlayingTime: Long,
    val totalVideoDuration: Long,
    val projectDuration: Long,
) {
    /** currentPlayingTime, under the name OverlayPresenter reads it by. */
    val currentPosition: Long
        get() = currentPlayingTime
}
