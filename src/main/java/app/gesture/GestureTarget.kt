package app.gesture

import androidx.compose.ui.geometry.Offset

/** What PointerActionHandler's drag (kind 2) moves: where it is and whether a drag is under way (nothing tells more). */
class GestureTarget {
    var position: Offset = Offset.Zero
    var dragging: Boolean = false
}
