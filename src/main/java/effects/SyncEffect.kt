package effects

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.editor2.ColorPickerPanel
import app.editor2.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The timeline's ruler following its thumbnails (ColorPickerPanel.content): the ruler's cells are not the thumbnails'
 * (half ticks against whole thumbnails), so it is scrolled by the same px, the widths of the thumbnails scrolled past.
 */
class SyncEffect(
    private val panel: ColorPickerPanel, private val times: LazyListState, private val thumbs: LazyListState,
    @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = panel.controller as TimelineViewModel
        snapshotFlow { thumbs.firstVisibleItemIndex to thumbs.firstVisibleItemScrollOffset }.collect { (index, offset) ->
            val passed = (0 until index).sumOf { timeline.getOffsetForIndex(it, "").x.toDouble() } * Resources.getSystem().displayMetrics.density
            times.scrollToItem(0, passed.toInt() + offset)
        }
    }
}
