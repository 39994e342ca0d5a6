package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.editor2.ColorPickerPanel
import kotlinx.coroutines.CoroutineScope

/** The timeline's ruler following its thumbnails (ColorPickerPanel.content): one ruler cell per thumbnail, so the same first item and offset. */
class SyncEffect(
    @Suppress("UNUSED_PARAMETER") panel: ColorPickerPanel, private val times: LazyListState, private val thumbs: LazyListState,
    @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { thumbs.firstVisibleItemIndex to thumbs.firstVisibleItemScrollOffset }.collect { (index, offset) ->
            times.scrollToItem(index, offset)
        }
    }
}
