/*
 * Another callback whose action is chosen by id. Id 0 adds the MediaActionHandler's primary list
 * as lazy items. Any other id treats its argument as a Boolean toggle: true logs a ratio feature
 * usage event and refreshes the preview, while false resets it. Both paths then set the zoom limit
 * to the gutter padding and return the editor to the ALL feature view.
 */
package app.editor3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.media3.MediaActionHandler
import app.editor.EditorContext
import app.media.LazyItemRenderer
import app.media.ListItemGetter
import app.slider.defaults.MediaConstants
import app.debug.DebugFlags
import types.FeatureViewType

class FeatureRowBuilder(
    private val id: Int,
    private val owner: EditorContext,
) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (id) {
            0 ->     {
                val listState = (owner.panel as MediaActionHandler)
                    .primary as List<Any?>
                val size = listState.size
                val contentType = ListItemGetter(listState, 21)
                val itemContent = LazyItemRenderer(listState, owner, 6)
                (p1 as LazyListScope).items(size, null, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                // The argument must be a Boolean or the cast throws; the zoom and view steps below
                // run for both values.
                if ((p1 as Boolean)) {
                DebugFlags.logEvent("feature_usage_event", "ratio_feature", true)
                (owner.viewModel as EditorViewModel).refreshPreview()
                } else {
            (owner.viewModel as EditorViewModel).resetPreview()
                }
                (owner.viewModel as EditorViewModel).setZoomLimit(MediaConstants.gutterPadding)
                (owner.viewModel as EditorViewModel).setEditorFeatureView(FeatureViewType.ALL)
            }
        }
    }
}
