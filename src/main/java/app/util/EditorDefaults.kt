package app.util

import app.model2.RatioIconModel

/** The editor's starting values. */
object EditorDefaults {
    /** Zoom level bounds of the preview, in pixels of preview width. */
    val DEFAULT_ZOOM_LIMIT: Pair<Float, Float> = Pair(0f, Float.MAX_VALUE)

    /** The ratio a crop starts with: the clip's own. */
    val ORIGINAL_RATIO = RatioIconModel(ratio = "Original")

    /** A duration in milliseconds as the draft card shows it, e.g. 65000 -> "01:05". */
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 3600) {
            String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
