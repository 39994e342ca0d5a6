// Stands in for PointerInputChange's position under R8's name c (K0.v_2; the packed Offset), as
// EditorActionLambda kind 5 (the timeline's mute tap) reads it.
package K0

import androidx.compose.ui.input.pointer.PointerInputChange

val PointerInputChange.c: Long get() = position.packedValue
