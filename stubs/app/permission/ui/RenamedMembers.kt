// Stands in for Offset.packedValue and PointerInputScope's density under the names ComposeUpdateLambda
// (kind 1, PointerHandler's drag) reads them by: packed and density().
package app.permission.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

val Offset.packed: Long get() = packedValue

fun PointerInputScope.density(): Float = density
