// Stands in for androidx.compose.ui.input.pointer.PointerInputChange under the name app.input.PointerChange (ComposeContentLambda).
package app.input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
