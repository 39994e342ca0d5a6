// Stands in for Compose's PointerInputScope under the name pointer.PointerScope (app/drag/DragGestureHandler); its itemSize() is the scope's density, the pixels per dp its drag steps are scaled by (as ComposeUpdateLambda kind 1's).
package pointer

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope

fun PointerScope.itemSize(): Float = density
