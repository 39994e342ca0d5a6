// Stands in for Compose foundation's RoundedCornerShape(size) under the name app.outline.CornerShapes.
package app.outline

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
