// Stands in for Modifier.then (R8 name d on androidx.compose.ui.Modifier, r0.r_2).
package r0

import androidx.compose.ui.Modifier

/** then(other) */
fun Modifier.d(other: Modifier): Modifier = then(other)
