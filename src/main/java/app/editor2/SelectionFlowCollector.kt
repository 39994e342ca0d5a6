/*
 * Collects selection sets for a thumbnail list. Each emission replaces the stored selection and
 * drops the bitmaps of items that have left it. It reloads the selected thumbnails through the
 * ThumbnailLoader only when the stored scale or offset differs from its source state. After a
 * reload, the stored scale and offset are copied from the sources, so later emissions with
 * unchanged values skip loading.
 */
package app.editor2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.model2.ThumbAttributeModel
import model.LoadState
import app.thumbs.ThumbnailLoader
import kotlinx.coroutines.flow.FlowCollector

class SelectionFlowCollector(
    private val selectionState: MutableState<Set<Int>>,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Long>,
    private val editorState: RelativeLineSegment,
    private val scaleSource: MutableState<Float>,
    private val offsetSource: MutableState<Long>,
) : FlowCollector<Set<Int>> {
    override suspend fun emit(value: Set<Int>) {
        val selection = value
        val previousValue = selectionState.value
        selectionState.value = selection

        // Old set minus new set: for old {1, 2, 3} and new {2, 4} this gives {1, 3}.
        val diff = previousValue - selection
        val editor = editorState.model as EditorModel
        val painter = editorState.thumbLoader as ThumbnailLoader

        // Resets the bitmap of every item that is no longer selected.
        for (index in diff) {
            val item: ThumbAttributeModel = editor.asset[index]
            val stateHolder = item.bitmap
            if (item.loadState == LoadState.success &&
                stateHolder.get() != ImageBitmap(1, 1)
            ) {
                // The state moves through unknown while the 1×1 placeholder bitmap is set, and it
                // ends at None, so the item no longer counts as successfully loaded.
                item.loadState = LoadState.unknown
                stateHolder.set(ImageBitmap(1, 1))
                item.loadState = LoadState.None
            }
        }

        val currentScale = (scaleState.value as Number).toFloat()
        val sourceScale = (scaleSource.value as Number).toFloat()

        // Reloads the selected items when scale or offset changed.
        if (currentScale != sourceScale ||
            (offsetState.value as Number).toLong() != (offsetSource.value as Number).toLong()
        ) {
            // Only indices in the new selection are loaded, since the removed ones were reset
            // above.
            for (index in selection) {
                // Only non-negative indices are reloaded.
                if (index >= 0) {
                    val item: ThumbAttributeModel = editor.asset[index]
                    painter.load(item)
                }
            }
            val updatedScale = (scaleSource.value as Number).toFloat()
            scaleState.value = updatedScale
            val updatedOffset = (offsetSource.value as Number).toLong()
            offsetState.value = updatedOffset
        }
    }
}
