package callbacks

import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The billing manager's purchases listener (kind 9): a successful update's purchases replace the
 * stored ones, which the purchase table's observers read.
 */
class PurchaseCallback(val manager: BillingManager, val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        CoroutineScope(Dispatchers.IO).launch { manager.billingDao.replacePurchases(purchases) }
    }
}
