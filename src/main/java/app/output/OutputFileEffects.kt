/*
 * Effect and list-building lambdas for the output file panel, each reading the OutputFileState
 * through the panel's host. Kind 0 is a disposable effect that reloads the list when it enters
 * composition. Kind 1 feeds the rows to the lazy list. The default kind enters the selection mode.
 */
package app.output

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import app.chart.ui.BackgroundPanel
import app.effect.DisposableResult
import app.list.ItemContentType
import app.media.LazyItemRenderer

class OutputFileEffects(val owner: BackgroundPanel, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as DisposableEffectScope
                val state = (owner.host as OutputFileState)
                state.refresh()
                return DisposableResult(1)
            }

            1 -> {
                val scope = p1 as LazyListScope
                val state = (owner.host as OutputFileState)
                val items = state.items
                // The size is taken when the list is built, so the lazy list shows as many rows as
                // items held then, and the renderer resolves each index.
                val size = items.size
                val contentType = ItemContentType(items, 1)
                val itemRenderer = LazyItemRenderer(items, owner, 10)
                scope.items(
                    size,
                    null,
                    contentType,
                    itemRenderer as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            else -> {
                p1 as ComposeOffset
                val result = owner.host as OutputFileState
                // With no rows the press does nothing, so the selection mode cannot be entered on
                // an empty list.
                if (result.items.isNotEmpty()) {
                    result.isLoading.setValue(false)
                }
            }
        }
        return Unit
    }
}
