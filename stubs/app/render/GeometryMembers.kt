// Compose's Offset.isUnspecified over a packed offset, under the name TaskDispatcher kind 13 calls it by (on Offset's companion).
package app.render

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

fun Offset.Companion.isUnspecified(packedValue: Long): Boolean = Offset(packedValue).isUnspecified
