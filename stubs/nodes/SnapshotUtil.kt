// Stands in for Compose ui's CompositionLocalConsumerModifierNode.currentValueOf under the R8 name nodes.SnapshotUtil.readOrDefault
// (app/render/TaskDispatcher's last kind).
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object SnapshotUtil {
    fun readOrDefault(node: Any, local: CompositionLocal<*>): Any? = (node as CompositionLocalConsumerModifierNode).currentValueOf(local)
}
