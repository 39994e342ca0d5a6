// Stands in for androidx.compose.ui.graphics.drawscope.Fill under its shrunk name A0.f_2
// (`b` is the Fill instance).
package A0

import androidx.compose.ui.graphics.drawscope.Fill

object f_2 {
    @JvmField
    val b = Fill
}
