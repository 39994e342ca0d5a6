package app.editor.item

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.fenberen.FenbeRenModel
import app.model2.RatioIconModel

/**
 * The crop frame being edited over the player (EditorTimelineView's EditingPanel): the crop's
 * frame (left, top, width, height in the pixels of [bounds], the frame of its ratio in the canvas)
 * scaled to the player, outlined with its rule-of-thirds lines.
 */
class ItemEditor(val item: FenbeRenModel, val properties: RatioIconModel, val bounds: Pair<Int, Int>) {
    @Composable
    fun Content() {
        val left = item.left.value
        val top = item.top.value
        val width = item.width.value
        val height = item.height.value
        Canvas(Modifier.fillMaxSize()) {
            if (bounds.first <= 0 || bounds.second <= 0) return@Canvas
            val sx = size.width / bounds.first
            val sy = size.height / bounds.second
            val origin = Offset(left * sx, top * sy)
            val frame = Size((if (width > 0f) width else bounds.first.toFloat()) * sx, (if (height > 0f) height else bounds.second.toFloat()) * sy)
            drawRect(Color.White, origin, frame, style = Stroke(2f))
            for (i in 1..2) {
                val x = origin.x + frame.width * i / 3
                val y = origin.y + frame.height * i / 3
                drawLine(Color.White, Offset(x, origin.y), Offset(x, origin.y + frame.height))
                drawLine(Color.White, Offset(origin.x, y), Offset(origin.x + frame.width, y))
            }
        }
    }
}
