// Stands in for androidx.compose.ui.input.pointer's PointerInputScope (also its implementation's name,
// input.PointerScopeImpl) and PointerInputChange under the names input.PointerScope, PointerScopeImpl
// and PointerChange (ComposeUpdateLambda kind 1, PointerHandler's drag).
package input

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope

typealias PointerScopeImpl = androidx.compose.ui.input.pointer.PointerInputScope

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
