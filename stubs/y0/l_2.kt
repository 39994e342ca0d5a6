@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.compose.ui.graphics.ColorFilter (R8 name y0.l_2); l_2(color, blendMode) is its
// BlendModeColorFilter constructor (ColorFilter.tint), as MediaHelper's icon row builds its tint.
package y0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

typealias l_2 = androidx.compose.ui.graphics.ColorFilter

fun l_2(color: Color, blendMode: Int): l_2 = androidx.compose.ui.graphics.ColorFilter.tint(color, BlendMode(blendMode))
