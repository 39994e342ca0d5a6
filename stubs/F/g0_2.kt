// Stands in for foundation-layout's row-scope weight (R8 name F.g0_2) as the outputs list's share/delete row
// (BackgroundPanel.renderActions) gives its two columns equal shares: a() is Modifier.weight(1f, fill = true).
package F

import androidx.compose.ui.Modifier

object g0_2 {
    @JvmStatic
    fun a(): Modifier = Weights.element(1f, true)
}
