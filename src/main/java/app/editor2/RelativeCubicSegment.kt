package app.editor2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The timeline panel's jobs (EditorUiLambda: cases 0-5 with the panel, and as ExportFlowTask(2, 1|2) with a step, launched in
 * the panel's scope and kept to be disposed with it). What each job runs no caller tells: each ends at once.
 */
class RelativeCubicSegment(
    private val kind: Int,
    private val owner: Any?,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
