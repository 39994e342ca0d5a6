package B

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.editor.overlay.WatermarkPanel
import app.media.MediaItemState

/** The lazy column content of WatermarkPanel's drawItemList (kind 19): one drawItemRow per item of the list. */
class a_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: p0.o_2, private val owner: WatermarkPanel) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size) { index ->
            owner.drawItemRow(items[index] as MediaItemState, f0.r_2.of(currentComposer), 0)
        }
        return Unit
    }
}
