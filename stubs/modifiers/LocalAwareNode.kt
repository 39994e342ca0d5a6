// A modifier node that reads a composition local (Compose's CompositionLocalConsumerModifierNode) and hands it with
// its target to its block (app.callbacks.DispatchLambda's last kind).
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import targets.BlockTarget

class LocalAwareNode(val block: (BlockTarget, Any?) -> Any?) : Modifier.Node(), CompositionLocalConsumerModifierNode
