// Stands in for material3's IconKt (R8 name c0.m_2): b is Icon(imageVector, contentDescription, modifier, tint) in
// compiled form, the tint as a packed colour (app/editor/ui/ComposeLambda kind 19's reset icon).
package c0

import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import f0.compose
import f0.r_2

object m_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: r_2, changed: Int, mask: Int) =
        composer.compose(0) { Icon(icon, contentDescription, modifier, Color(tint.toULong())) }
}
