// Stands in for Compose UI's requireDensity(DelegatableNode) under the name DispatchCallable uses.
package density

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Density

object NodeUtils {
    fun resolve(node: DelegatableNode): Density = node.requireDensity()
}
