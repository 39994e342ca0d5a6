// Not a library class: the name ComposeUpdateLambda kind 1 gives the drag state PointerHandler passes,
// app.editor.state.DragState.
package app.selector

typealias SelectionState = app.editor.state.DragState
