package app.util

import app.editor.callbacks.formatMicrosDuration
import app.model2.RatioIconModel

/** The editor's starting values. */
object EditorDefaults {
    /** Zoom level bounds of the preview, in pixels of preview width. */
    val DEFAULT_ZOOM_LIMIT: Pair<Float, Float> = Pair(0f, Float.MAX_VALUE)

    /** The ratio a crop starts with: the clip's own. */
    val ORIGINAL_RATIO = RatioIconModel(ratio = "Original")

    /** The ratios as the draft loader compares a stored project's with (RatioModels): the clip's own, and none set. */
    val original: RatioIconModel
        get() = ORIGINAL_RATIO

    val empty: RatioIconModel
        get() = RatioIconModel()

    /** A project duration in microseconds as the draft card shows it, e.g. 65000000 -> "00:01:05". */
    fun formatDuration(microseconds: Long): String = formatMicrosDuration(microseconds)
}
