package timeline

import app.events.EditorEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** After a trim (EditorContext.seekRange, kind 1): the editor's listeners told the position changed, then the caller's job ended. */
class SeekJobBlock(private val job: Job, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EditorEvents.onPositionChanged()
        job.cancel()
    }
}
