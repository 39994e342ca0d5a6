// Compose ui's node helpers under the names app.editor.BringIntoViewNode uses: node.Nodes (requireLayoutCoordinates,
// currentValueOf), node.ObserverNode (CompositionLocalConsumerModifierNode) and node.ScrollTarget, the measured-size
// callback it overrides with the size packed as a long.
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates

typealias ObserverNode = CompositionLocalConsumerModifierNode

interface ScrollTarget {
    fun onSizeChanged(newSize: Long)
}

object Nodes {
    fun requireCoordinator(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
