package pickerhost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * The observer of a transition's state that cross_promo MultiCaseLambda kind 13 launches undispatched
 * in the composition's scope. What it observes is not told: it waits until that scope is cancelled.
 */
class StateObserveJob(@Suppress("UNUSED_PARAMETER") transition: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = awaitCancellation()
}
