// Compose's IntSize.toSize on packed longs under the name units.SizeConversions (app.editor.BringIntoViewNode).
package units

import androidx.compose.ui.geometry.Size

object SizeConversions {
    fun toFloatSize(packed: Long): Long = Size((packed shr 32).toInt().toFloat(), (packed and 0xFFFFFFFFL).toInt().toFloat()).packedValue
}
