@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.compose.ui.graphics.TransformOrigin's constructor from its packed value,
// under its shrunk name y0.N_2.
package y0

import androidx.compose.ui.graphics.TransformOrigin

fun N_2(packed: Long): TransformOrigin = TransformOrigin(packed)
