// Stands in for Compose foundation-layout's PaddingValues(start, top, end, bottom) (R8 name F.Z).
package F

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

fun Z(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
