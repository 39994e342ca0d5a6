package app.editor2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The timeline following the position (ColorPickerPanel.scrollFollow): on each seek or playback step, both
 * lists are scrolled so the position sits under the playhead (its px along the timeline's whole width).
 */
class ScrollEffect(
    private val times: LazyListState, private val thumbs: LazyListState, private val panel: ColorPickerPanel,
    @Suppress("UNUSED_PARAMETER") taskScope: Any?, private val position: State<*>, @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = panel.controller as TimelineViewModel
        if (timeline.timelineDuration == 0L) return
        // time 0 stands at CENTER_OFFSET along the lists (after their leading padding), the playhead at the view's middle
        val px = timeline.timeToPx((position.value as Number).toLong(), timeline.scale.value).toInt() +
            (TimelineViewModel.CENTER_OFFSET - thumbs.layoutInfo.viewportSize.width / 2f).toInt()
        thumbs.scrollToItem(0, px)
        times.scrollToItem(0, px)
    }
}
