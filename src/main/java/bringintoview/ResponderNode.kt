package bringintoview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.editor.BringIntoViewNode

/**
 * Compose foundation's BringIntoViewResponderNode as MultiCaseLambda kind 4 reads it: its responder
 * (the scrolling node) as target, and the child's bounds in its own coordinates.
 */
class ResponderNode(val target: BringIntoViewNode) {
    var coordinates: LayoutCoordinates? = null

    companion object {
        /** The child's rect (its whole size unless [bounds] gives one) in this node's coordinates; null while either is unplaced. */
        fun resolveLocalRect(node: ResponderNode, child: LayoutCoordinates, bounds: () -> Rect?): Rect? {
            val own = node.coordinates ?: return null
            if (!child.isAttached) return null
            val rect = bounds() ?: Rect(Offset.Zero, child.size.toSize())
            return rect.translate(own.localBoundingBoxOf(child, false).topLeft)
        }
    }
}
