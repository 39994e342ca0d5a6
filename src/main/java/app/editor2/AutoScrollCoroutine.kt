/*
 * Moves the trim values and the trim offsets by one scroll step per pass until the timeline's
 * isDragging flag turns false. Each pass gets its step from editor.scrollDelta(delta). Which
 * values move, and in which direction, depends on whether a clip config is selected and which trim
 * handle is active.
 */
package app.editor2

import app.core2.EditorContext
import data.AppDefaults
import com.bumptech.glide.c_2

// Keeps scrolling and moving the trim offsets every 50 ms while a drag is in progress
suspend fun autoScrollCoroutine(
    editor: EditorContext,
    delta: Long,
    trimValue: H.x_2,
    maxValue: H.x_2
) {
    val timeline = editor.timelineViewModel as TimelineViewModel

    // The loop ends only when isDragging is cleared elsewhere, such as by TimelineEventHandler's
    // drag-end branch.
    while (timeline.isDragging) {
        val scrollDelta = editor.scrollDelta(delta)

        if (timeline.selectedFileConfig.value != AppDefaults.defaultPlayer) {
            // With the right handle active, both values and both offsets shift in the same
            // direction by the step.
            if (timeline.isRightTrimActive) {
                c_2.B(trimValue, scrollDelta)
                c_2.B(maxValue, scrollDelta)
                val leftValue = (timeline.leftTrimOffset.value as Number).toFloat()
                timeline.leftTrimOffset.value = leftValue + scrollDelta
                val rightValue = (timeline.rightTrimOffset.value as Number).toFloat()
                timeline.rightTrimOffset.value = rightValue + scrollDelta
            } else {
                // Otherwise only maxValue and the right offset move, against the step, so a step
                // of 5 lowers rightTrimOffset by 5.
                c_2.B(maxValue, -scrollDelta)
                val rightValue = (timeline.rightTrimOffset.value as Number).toFloat()
                timeline.rightTrimOffset.value = rightValue - scrollDelta
            }
        } else {
            // With no clip config selected, the trim value, its limit and the right offset all
            // advance together.
            c_2.B(trimValue, scrollDelta)
            c_2.B(maxValue, scrollDelta)
            val rightValue = (timeline.rightTrimOffset.value as Number).toFloat()
            timeline.rightTrimOffset.value = rightValue + scrollDelta
        }

        cc.z_2.n(50L)
    }
}
