// Stands in for Compose's SolidColor (R8 name y0.M_2) built from a packed colour, as the Filled.Refresh icon's
// fill (app/editor/ui/ComposeLambda kind 19) makes it.
package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun M_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
