/*
 * Turns horizontal drag movement into an index choice. Each event adds its x delta to a running
 * offset and converts the total into whole item steps from startIndex. The clamped result is
 * written into the FileConfigModel that indexState wraps.
 */
package app.drag

import geometry.ComposeOffset
import app.core.WrapperHandler
import math.IntRanges
import pointer.PointerChange
import pointer.PointerScope
import pointer.itemSize
import snapshot.FileConfigModel
import snapshot.MutableValue

class DragGestureHandler(
    private val state: pointer.PointerScope,
    private val pixelsPerItem: Float,
    private val indexState: app.core.WrapperHandler,
    private val startIndex: Int,
    private val items: List<Any>,
    private val offsetState: snapshot.MutableValue<Float>
) : Function2<pointer.PointerChange, ComposeOffset, Unit> {
    override fun invoke(change: pointer.PointerChange, offset: ComposeOffset) {
        change.consume()
        offsetState.value += offset.x
        // Truncates toward zero: with itemSize 10 and pixelsPerItem 4, an offset of 95 gives 2 and
        // -45 gives -1.
        val newOffset = (offsetState.value / (state.itemSize() * pixelsPerItem)).toInt()
        val fileConfig =
            indexState.target as snapshot.FileConfigModel
        val currentIndex = fileConfig.value
        // While the current index is null, the drag still accumulates offset but never sets an
        // index.
        if (currentIndex != null) {
            val newIndex = math.IntRanges.clamp(startIndex + newOffset, 0, items.size - 1)
            // Writes only on a change, so moves within one step leave the value untouched.
            if (newIndex != currentIndex)
                fileConfig.value = newIndex
        }
    }
}
