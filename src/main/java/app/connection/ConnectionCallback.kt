package app.connection

import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The billing client's connection listener (kind 16, for the billing manager): once connected,
 * the manager refreshes its products and the user's purchases; a client that can't reach the
 * store reports nothing further, and the user stays as they are.
 */
class ConnectionCallback(val manager: BillingManager, val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        CoroutineScope(Dispatchers.IO).launch {
            manager.refreshProductDetails()
            manager.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {}
}
