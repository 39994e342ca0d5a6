// Stands in for Compose foundation's RoundedCornerShape(percent) under the name shapes.Corners, and
// (with a radius too) under shapes.Shapes (the permission screens, app/permission/ui).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object Corners {
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(radius.dp), as the permission dialog (shapes.Shapes) calls it */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(radius))

    /** rounded(percent), as the permission screens' scrim badge calls it */
    @JvmStatic
    fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}

typealias Shapes = Corners
