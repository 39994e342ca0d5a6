package editorjobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * One of the collectors a panel starts on its holder while it is shown (cross_promo MultiCaseLambda
 * kinds 1, 3, 17: indices 0..5), cancelled with the JobListDisposable they are handed to. What each
 * index collects is not told (its holder has no flows): it waits until cancelled, as a collector does.
 */
class EditorCollectJob(
    @Suppress("UNUSED_PARAMETER") index: Int, @Suppress("UNUSED_PARAMETER") holder: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = awaitCancellation()
}
