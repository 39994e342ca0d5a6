package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start's one-off task (TaggedWrapper.launchStartupTask): runs [first], then [second], which
 * records that it ran.
 */
class StartupTask(
    val first: () -> Any?,
    val second: () -> Any?,
    completion: Continuation<Unit>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        first()
        second()
    }
}
