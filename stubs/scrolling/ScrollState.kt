// Stands in for an unidentified library class (R8 name scrolling.ScrollState) of app/render/TaskDispatcher kind 13: an offset
// state, and the scroller a specified offset is handed to.
package scrolling

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

interface ScrollState {
    val offsetState: State<Offset>
    val scroller: OffsetScroller
}

fun interface OffsetScroller {
    fun dispatchScroll(packedOffset: Long): Any?
}
