package app.denoise

import billing.BillingManager
import billingapi.PurchasesResult
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CompletableDeferred
import app.connection.ConnectionCallback

/**
 * Small callbacks chosen by [kind]: 4 answers a purchases query into [target] (a
 * CompletableDeferred) as a PurchasesResult; 16 starts the billing manager's connection again.
 */
class TaggedDelegate : PurchasesResponseListener, Runnable {
    val kind: Int
    var target: Any? = null

    /** target under the name the media picker panel reads its selection by (its StateHolder). */
    val items: Any? get() = target

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    fun deliver(result: BillingResult, purchases: List<*>) = onQueryPurchasesResponse(result, purchases as List<Purchase>)

    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        (target as CompletableDeferred<Any?>).complete(PurchasesResult(result, purchases))
    }

    override fun run() {
        val manager = target as BillingManager
        manager.billingClient?.d(ConnectionCallback(manager, 16))
    }
}
