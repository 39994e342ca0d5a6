// Stands in for androidx.compose.ui.draw's AlphaKt (R8 name qb.m_2): b(modifier, alpha) is alpha(alpha).
package qb

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object m_2 {
    @JvmStatic
    fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
