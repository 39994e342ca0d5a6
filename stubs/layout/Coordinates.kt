// Compose's LayoutCoordinates under the name layout.Coordinates (app.editor.BringIntoViewNode, app.callbacks.DispatchLambda).
package layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
