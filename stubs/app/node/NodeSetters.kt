// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name app.node.NodeSetters
// (MediaPickerScreen): node.NodeSetters.
package app.node

typealias NodeSetters = node.NodeSetters
