// Stands in for Compose's inlined end of a layout node (R8 helper app.layout.ContentEmitter): the content, then endNode.
package app.layout

import androidx.compose.runtime.Composer

object ContentEmitter {
    fun emitContent(changed: Int, content: (Composer, Int) -> Unit, composer: Composer, endNode: Boolean) {
        content(composer, changed)
        if (endNode) composer.endNode()
    }
}
