// Stands in for androidx.compose.ui.Alignment.Companion (shrunk name r0.c_2); members hand on to
// Alignment's: B = CenterVertically.
package r0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val B: Alignment.Vertical = Alignment.CenterVertically
}
