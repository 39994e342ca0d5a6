package app.editor.timeline

import O0.x_2
import f0.Z
import n1.l_2
import X.a

/**
 * Index 0 maps a Float onto the duration held in sizeState, then sets the playhead and seeks
 * there. Any other index reports the packed layout size to the listener only when it differs from
 * the stored one, then stores it.
 */
class PlayerSeekListener(
    val viewModel: EditorTimelineView,
    val sizeState: Z,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // For example, 50f with 4000 gives 50 × 4000 / 200 = 1000 ms, so 200 is the full
                // range.
                val playheadPosition = (p1 as Float) * (sizeState.value as Number).toLong() / 200f
                val timeMs = playheadPosition.toLong()
                viewModel.listener.setPlayhead(timeMs)
                viewModel.listener.seekPlayer(timeMs, false)

            }
            else -> {
                val layoutCoordinates = p1 as x_2
                if (!l_2.a(layoutCoordinates.x(), (sizeState.value as l_2).a)) {
                    // Width is packed in the high 32 bits, height in the low 32 bits.
                    val w = (layoutCoordinates.x() shr 32).toInt()
                    val h = (layoutCoordinates.x() and 4294967295L).toInt()
                    viewModel.listener.onPlayerViewSizeChanged(w, h)
                    // Storing the size stops an unchanged size from being reported again.
                    sizeState.value = l_2(layoutCoordinates.x())
                }

            }
        }
    }
}
