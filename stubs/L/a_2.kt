// Stands in for Compose's CornerSize (R8 name L.a_2) as AppUtils (ZeroCornerSize) implements it: a(size, density) is toPx with the Size as its packed value.
package L

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

interface a_2 : CornerSize {
    fun a(size: Long, density: n1.c_2): Float

    override fun toPx(shapeSize: Size, density: Density): Float =
        a((shapeSize.width.toRawBits().toLong() shl 32) or (shapeSize.height.toRawBits().toLong() and 0xFFFFFFFFL), density)
}
