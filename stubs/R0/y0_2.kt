// Stands in for androidx.compose.ui.platform's InspectionModeKt (R8 name R0.y0_2): `a` is LocalInspectionMode.
package R0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object y0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
