// Stands in for androidx.compose.ui.Modifier.Companion (R8 name r0.o_2): `r` is the empty Modifier.
package r0

import androidx.compose.ui.Modifier

object o_2 {
    /** Modifier (the companion) */
    @JvmField
    val r: Modifier = Modifier
}
