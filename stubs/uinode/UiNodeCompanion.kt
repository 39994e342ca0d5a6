// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name uinode.UiNodeCompanion
// (MediaPickerComponent): node.NodeSetters.
package uinode

typealias UiNodeCompanion = node.NodeSetters
