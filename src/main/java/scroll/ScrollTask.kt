package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.editor2.ColorPickerPanel
import app.editor2.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The timeline's rescale (ColorPickerPanel.timelineTracks): on a new zoom or duration it keeps the
 * thumbnails (items), the zoom (factor) and the playhead's px (shift), and scrolls the thumbnails
 * so the playback position stays under the playhead.
 */
class ScrollTask(
    private val thumbs: LazyListState, private val items: MutableState<*>, private val factor: MutableState<*>,
    private val shift: MutableState<*>, private val panel: ColorPickerPanel, private val zoom: State<*>,
    @Suppress("UNUSED_PARAMETER") duration: State<*>, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val items = items as MutableState<Any?>
        val factor = factor as MutableState<Any?>
        val shift = shift as MutableState<Any?>
        val timeline = panel.controller as TimelineViewModel
        items.value = timeline.thumbs.toList()
        factor.value = (zoom.value as Number).toFloat()
        if (timeline.timelineDuration == 0L) return
        // time 0 stands at CENTER_OFFSET along the list (after its leading padding), the playhead at the view's middle
        val px = timeline.timeToPx(timeline.position(), timeline.scale.value).toLong() +
            (TimelineViewModel.CENTER_OFFSET - thumbs.layoutInfo.viewportSize.width / 2f).toLong()
        shift.value = px
        thumbs.scrollToItem(0, px.toInt())
    }
}
