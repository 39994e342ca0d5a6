// Stands in for Compose ui's CompositionLocalConsumerModifierNode.currentValueOf under the R8 name nodes.SnapshotUtil.readOrDefault
// (app/render/TaskDispatcher's last kind); unregister, release and detach hand on to a widgets.ViewSlot (kind 1).
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import widgets.ViewSlot

object SnapshotUtil {
    fun readOrDefault(node: Any, local: CompositionLocal<*>): Any? = (node as CompositionLocalConsumerModifierNode).currentValueOf(local)

    fun unregister(slot: ViewSlot) = slot.unregister()

    fun release(slot: ViewSlot) = slot.release()

    fun detach(slot: ViewSlot) = slot.detach()
}
