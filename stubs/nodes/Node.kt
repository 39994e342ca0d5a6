// Stands in for Compose UI's Modifier.Node under the name DispatchCallable kind 25 uses.
package nodes

typealias Node = androidx.compose.ui.Modifier.Node

/** Compose's currentValueOf under the name app.callbacks.DispatchLambda calls it by (node.Nodes). */
typealias NodeLocals = node.Nodes
