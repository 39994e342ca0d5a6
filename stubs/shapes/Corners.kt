// Stands in for Compose foundation's RoundedCornerShape(percent) under the name shapes.Corners.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object Corners {
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
