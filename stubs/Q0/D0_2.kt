// Stands in for Compose UI's TraversableNode under its R8 name Q0.D0_2 (ScrollableFlagCallback kind 2's ancestor walk).
package Q0

typealias D0_2 = androidx.compose.ui.node.TraversableNode
