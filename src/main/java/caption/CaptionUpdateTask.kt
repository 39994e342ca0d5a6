package caption

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The caption's merged update task (EditorContext.setCaptionText starts kind 2 in the caption's own
 * scope). The first commit holds no body for it, so it ends at once.
 */
class CaptionUpdateTask(val kind: Int, val label: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
