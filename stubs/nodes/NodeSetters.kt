// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name nodes.NodeSetters
// (BackgroundPanel): node.NodeSetters, which holds its member names too.
package nodes

typealias NodeSetters = node.NodeSetters
