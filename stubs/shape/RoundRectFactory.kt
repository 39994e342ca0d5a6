// Stands in for Compose ui-geometry's RoundRect(left, top, right, bottom, cornerRadius) as R8's RoundRect copy (geometry/RoundRect.kt) calls it, radius packed.
package shape

import geometry.RoundRect

object RoundRectFactory {
    fun create(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundRect =
        RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}
