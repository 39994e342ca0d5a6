/*
 * Runs edge scrolling of the timeline from a packed delta. Mode 0 keeps scrolling while the view
 * model's isAutoScrolling flag stays set. Any other mode makes a single autoScroll call. Both
 * packed halves are negated before use.
 */
package app.editor2

import app.core2.EditorContext

// delta packs two floats: the high 32 bits drive autoScroll, the low 32 bits the timeline scroll step
suspend fun edgeScrollCoroutine(
    mode: Int,
    editor: EditorContext,
    delta: Long,
    timeline: H.x_2,
    scroll: H.x_2
) {
    val timelineVm = editor.timelineViewModel as TimelineViewModel
    when (mode) {
        0 -> {
            // If auto-scrolling has already stopped, nothing is scrolled at all.
            if (!timelineVm.isAutoScrolling) return
            editor.autoScroll(
                -Float.fromBits((delta shr 32).toInt()),
                timeline,
                scroll,
                true
            )
            // Each pass scrolls, waits, and then checks the flag before calling autoScroll again,
            // so clearing the flag stops the loop after at most one more wait.
            while (true) {
                val value = delta and 0xFFFFFFFFL
                // A low half that decodes to 0.0f skips scrollBy.
                if (Float.fromBits(value.toInt()) != 0.0f) {
                    // toInt truncates toward zero, so a low half of 2.7f scrolls by -2.
                    timelineVm.scrollBy(-Float.fromBits(value.toInt()).toInt())
                }
                cc.z_2.n(50L)
                if (!timelineVm.isAutoScrolling) break
                editor.autoScroll(
                    -Float.fromBits((delta shr 32).toInt()),
                    timeline,
                    scroll,
                    true
                )
            }
        }

        else -> {
            editor.autoScroll(
                -Float.fromBits((delta shr 32).toInt()),
                timeline,
                scroll,
                true
            )
        }
    }
}
