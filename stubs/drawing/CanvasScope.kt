// Stands in for two library classes R8 merged under one name: datatransport's CreationContext
// (a context and two clocks) and Compose's DrawContext (its transform and its size, packed as the
// float bits of width and height), over the real DrawContext when one is set.
package drawing

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

class CanvasScope(val context: Context?, val wallClock: Any?, val monotonicClock: Any?, val kind: Int) {
    var drawContext: DrawContext? = null

    fun transform(): DrawTransform = drawContext!!.transform

    fun size(): Long {
        val size = drawContext!!.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    fun setSize(packed: Long) {
        drawContext!!.size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}

/** Compose's DrawScope under the name app.callbacks.DispatchLambda kind 28 draws a drawable in. */
typealias DrawArea = androidx.compose.ui.graphics.drawscope.DrawScope
