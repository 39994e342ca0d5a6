// Stands in for Compose's inlined Updater.set of a layout node's composite key hash (R8 helper app.nodes.NodeUpdater).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nodes

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

internal object NodeUpdater {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (ComposeUiNode, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
