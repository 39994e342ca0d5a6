// Shrunk names of Play Billing's BillingClient.Builder (c_2: c = purchases listener, a = pending
// purchases parameters, d = automatic service reconnection) and of its clients (d_2 the client,
// E_2 the billing-overrides testing client); both clients are built by the real Builder.build(),
// which itself picks the testing client when the app's manifest asks for it, so a() answers false.
package B3

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

typealias d_2 = billingapi.BillingClientWrapper
typealias E_2 = billingapi.BillingClientWrapper

class c_2(private val context: Context) {
    var c: PurchasesUpdatedListener? = null
    var a: PendingPurchasesParams? = null
    var d = false

    fun a(): Boolean = false

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context).setListener(c!!).enablePendingPurchases(a!!)
        if (d) builder.enableAutoServiceReconnection()
        return builder.build()
    }
}
