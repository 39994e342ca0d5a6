package app.callbacks

import app.billing2.BillingController
import com.android.billingclient.api.Purchase

/**
 * Observers of the billing tables: kind 3 reads the stored purchases (a purchased subscription
 * makes the user premium, none makes them free), kind 4 the stored products (the billing state).
 */
class ObserverCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(rows: Any?) {
        val list = rows as? List<*> ?: return
        when (kind) {
            3 -> {
                val subscribed = list.any { row ->
                    val purchase = Purchase(row as String, "")
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        purchase.products.any { BillingController.subscriptionMap.containsKey(it) }
                }
                if (subscribed) BillingController.upgradeToPremium() else BillingController.downgradeToFree()
            }
            else -> BillingController.billingState.value = list
        }
    }
}
