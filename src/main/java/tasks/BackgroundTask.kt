package tasks

import kotlinx.coroutines.CoroutineScope

/** Runs [task] as a coroutine block (the editor's session task runs its steps so on Dispatchers.Default). */
class BackgroundTask(val task: () -> Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
