package timeline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import app.core2.EditorContext
import app.editor2.autoScrollCoroutine
import app.editor2.edgeScrollCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The timeline drag's scroll (EditorContext.onDrag, as FlingTask too, and startTimedJob as I7.I_2):
 * edgeScrollCoroutine with the step packed as it reads it (x in the high 32 bits scrolls along the
 * timeline, y in the low 32 bits down the tracks); mode 0 repeats it every 50 ms while the timeline
 * auto-scrolls, mode 1 scrolls once; mode 2 (a trim handle held at an edge) is autoScrollCoroutine, which
 * moves the trim by the step while the handle is held there.
 */
class EdgeScrollTask(
    private val owner: EditorContext,
    private val step: Long,
    private val first: LazyListState,
    private val second: LazyListState,
    continuation: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 2) autoScrollCoroutine(owner, step, first, second) else edgeScrollCoroutine(mode, owner, step, first, second)
    }

    companion object {
        /** onDrag's forms: the step as an Offset; 1 (the horizontal drag, as FlingTask) scrolls once, 2 (the trim at an edge) trims. */
        operator fun invoke(owner: EditorContext, step: Offset, first: LazyListState, second: LazyListState, continuation: Continuation<*>?, mode: Int = 2) =
            EdgeScrollTask(owner, packed(step), first, second, continuation, mode)

        /** An Offset as compiled code passes it: x's bits high, y's low. */
        fun packed(step: Offset): Long = (step.x.toRawBits().toLong() shl 32) or (step.y.toRawBits().toLong() and 0xffffffffL)
    }
}
