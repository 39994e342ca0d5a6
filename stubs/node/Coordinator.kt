// Compose's LayoutCoordinates under the name node.Coordinator (app.editor.MultiCaseLambda kind 4).
package node

typealias Coordinator = androidx.compose.ui.layout.LayoutCoordinates
