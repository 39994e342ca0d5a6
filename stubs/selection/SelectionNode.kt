// Stands in for Compose foundation's selection modifier node (a Modifier.Node that reads the density).
package selection

abstract class SelectionNode : androidx.compose.ui.Modifier.Node()
