// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name nodes.NodeOps
// (app.editor.ui.AnnotationLoader): node.NodeSetters, which holds its member names too.
package nodes

typealias NodeOps = node.NodeSetters
