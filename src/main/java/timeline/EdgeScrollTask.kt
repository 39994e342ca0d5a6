package timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import app.core2.EditorContext
import app.editor2.edgeScrollCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The timeline drag's edge scroll (EditorContext.onDrag): edgeScrollCoroutine with [step] packed as
 * it reads it (x in the high 32 bits scrolls along the timeline, y in the low 32 bits down the
 * tracks), repeated every 50 ms while the timeline auto-scrolls.
 */
class EdgeScrollTask(
    private val owner: EditorContext,
    private val step: Offset,
    private val first: LazyListState,
    private val second: LazyListState,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packed = (step.x.toRawBits().toLong() shl 32) or (step.y.toRawBits().toLong() and 0xffffffffL)
        edgeScrollCoroutine(0, owner, packed, first, second)
    }
}
