// Shrunk names of kotlinx.coroutines' Job as the merged ktor client code uses them: Task.Key (the
// Job's context key), TaskState (the job whose completion is watched).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object Task {
    val Key: CoroutineContext.Key<Job> = Job
}

typealias TaskState = Job
