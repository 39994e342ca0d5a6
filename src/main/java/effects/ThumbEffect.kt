package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.editor2.ColorPickerPanel
import kotlinx.coroutines.CoroutineScope

/** The timeline's thumbnails scroll reset (ColorPickerPanel.thumbScrollEffect): a set reset flag takes both lists back to their start. */
class ThumbEffect(
    @Suppress("UNUSED_PARAMETER") panel: ColorPickerPanel, @Suppress("UNUSED_PARAMETER") taskScope: Any?, private val thumbs: LazyListState,
    private val times: LazyListState, private val reset: State<*>, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reset.value == true) {
            thumbs.scrollToItem(0)
            times.scrollToItem(0)
        }
    }
}
