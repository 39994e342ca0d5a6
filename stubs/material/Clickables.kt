// Stands in for material3's TextButton(onClick, modifier, contentPadding, content) under the name
// material.Clickables.item, as ComposeUpdateLambda kind 2 calls it.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import f0.compose
import f0.r_2
import lambdas.ComposableLambda
import layout.PaddingSpec
import ui.Modifier

object Clickables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun item(onClick: () -> Unit, modifier: Modifier, padding: PaddingSpec, content: ComposableLambda, composer: r_2, changed: Int) =
        composer.compose(0) { TextButton(onClick, modifier, contentPadding = padding, content = content as @Composable RowScope.() -> Unit) }
}
