// Stands in for Offset.packedValue and PointerInputScope's density under the names ComposeUpdateLambda
// (kind 1, PointerHandler's drag) reads them by: packed and density(); and for the composable R8 merged into
// androidx.lifecycle.H_2 as e0 (kind 8): while it is composed, each resume of the screen's lifecycle calls
// onResume (back from the system's permission dialog or settings), as the picker's PermissionRequester.observeResume.
package app.permission.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.H_2
import app.items.ItemGroup
import app.picker.viewmodel.PermissionRequester
import f0.r_2

val Offset.packed: Long get() = packedValue

fun PointerInputScope.density(): Float = density

@Suppress("UNUSED_PARAMETER")
fun H_2.e0(group: ItemGroup, list: ArrayList<*>, onResume: () -> Unit, composer: r_2, changed: Int) =
    PermissionRequester().observeResume(true, onResume, composer, 0)
