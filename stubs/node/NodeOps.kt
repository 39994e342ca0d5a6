// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name node.NodeOps (the
// permission screens, app/permission/ui): the same object as node.NodeSetters.
package node

typealias NodeOps = NodeSetters
