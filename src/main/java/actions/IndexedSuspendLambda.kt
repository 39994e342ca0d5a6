package actions

import android.util.Log
import billing.BillingManager
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies chosen by [kind]; 11 runs when a purchase finds the billing manager without a
 * client: the purchase can't start, which is logged.
 */
class IndexedSuspendLambda(val owner: Any?, val argument: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner is BillingManager) Log.w("BillingManager", "launchBillingFlow: the billing client is not set up")
    }
}
