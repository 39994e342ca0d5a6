package billing

import billingapi.ProductDetails
import kotlinx.coroutines.CoroutineScope
import products.PlanKind

/**
 * The billing manager's product refresh (kind 1): the product query runs through the manager's
 * productDetailsHolder (WrapperHandler kind 21), the lifetime product as "inapp" and the
 * subscriptions as "subs"; each product the store answers goes to the manager's list of its type
 * and to [details]. A client that can't reach the store answers none, and the lists stay empty.
 */
class ProductDetailsQuery(val manager: BillingManager, val details: ArrayList<ProductDetails>, val argument: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val holder = manager.productDetailsHolder ?: return null
        holder.queryProducts("inapp", holder.productIds(PlanKind.LIFETIME)) { entry, _ ->
            manager.inAppProductDetails.add(entry)
            details.add(entry)
        }
        holder.queryProducts("subs", holder.productIds(PlanKind.SUBSCRIPTION)) { entry, _ ->
            manager.subscriptionProductDetails.add(entry)
            details.add(entry)
        }
        return details
    }
}
