package billing

import kotlinx.coroutines.CoroutineScope

/**
 * The billing manager's product refresh (kind 1): the product query runs through the manager's
 * productDetailsHolder (app.core.WrapperHandler, not in the build yet), so without it the lists
 * stay empty.
 */
class ProductDetailsQuery(val manager: BillingManager, val details: ArrayList<*>, val argument: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (manager.productDetailsHolder == null) return null
        return details
    }
}
