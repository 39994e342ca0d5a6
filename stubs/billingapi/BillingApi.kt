// Stands in for Play Billing 8.0.0 under the names the app's billing manager uses (its inlined
// queryPurchasesAsync and BillingFlowParams.Builder.build): BillingClientWrapper is the client
// (BillingClientImpl, built by B3.c_2) with its internal members and its product query, ProductDetails the real class,
// ProductDetailsParams/QueryPurchasesRequest the real parameters and purchases query, and
// PurchasesResult billing-ktx's result class (billing-ktx 8.0.0 is not served here).
package billingapi

import android.app.Activity
import android.content.Context
import android.os.Handler
import app.billing.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingInternals
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.play_billing.zzie
import flow.BillingFlowParamsBuilder
import org.json.JSONObject
import storage.TaggedPair
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

typealias ProductDetails = com.android.billingclient.api.ProductDetails

fun ProductDetails.oneTimeOffer(): com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

/** The product's JSON as the store sent it (ProductDetails keeps it as its string form). */
val ProductDetails.json: JSONObject
    get() = JSONObject(toString().substringAfter("jsonString='").substringBefore("', parsedJson="))

/**
 * This stub ignores the listener argument and takes the client only from builder.build(), whereas
 * Play Billing's client reports purchase updates to the PurchasesUpdatedListener it is built with.
 */
open class BillingClientWrapper(params: PendingPurchasesParams?, context: Context, listener: PurchasesUpdatedListener?, builder: B3.c_2) : BillingConnection {
    constructor(params: PendingPurchasesParams?, context: Context, builder: B3.c_2) : this(params, context, null, builder)

    val client: BillingClient = builder.build()

    override val context: Context = context

    override val overrideService get() = com.android.billingclient.api.BillingTestingAccess.service(client)

    /** startConnection */
    fun d(listener: BillingClientStateListener) = client.startConnection(listener)

    fun callbackHandler(): Handler = BillingInternals.handler(client)

    fun executor(): ExecutorService = BillingInternals.executor(client)

    fun timeoutResult(): BillingResult = BillingInternals.notStartedResult(client)

    override fun logResult(code: Int, result: BillingResult, reason: zzie) = BillingInternals.logResult(client, code, result, reason)

    fun post(task: Runnable) {
        callbackHandler().post(task)
    }

    /** queryProductDetailsAsync: the listener (WrapperHandler kind 4) holds the deferred that gets the result. */
    fun requestProductDetails(params: common.Envelope, listener: app.core.WrapperHandler) =
        client.queryProductDetailsAsync(params.value as QueryProductDetailsParams) { result, details ->
            @Suppress("UNCHECKED_CAST")
            (listener.target as CompletableDeferred<Any?>).complete(billing.ProductQueryResult(result, details.productDetailsList))
        }

    fun launchFlow(activity: Activity, params: BillingFlowParamsBuilder): BillingResult = client.launchBillingFlow(activity, params.build())

    companion object {
        fun executeAsync(call: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService): Future<*>? =
            BillingInternals.executeAsync(call, timeoutMs, onTimeout, handler, executor)
    }
}

class ProductDetailsParams(builder: TaggedPair) {
    val productDetails: ProductDetails = builder.first as ProductDetails
    private val offerToken = builder.second as String?

    fun build(): BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(productDetails)
        .apply { offerToken?.let { setOfferToken(it) } }
        .build()
}

@Suppress("UNCHECKED_CAST")
class QueryPurchasesRequest(client: BillingClientWrapper, listener: PurchasesResponseListener, type: String) :
    Callable<Any?> by (BillingInternals.queryPurchases(client.client, listener, type) as Callable<Any?>)

data class PurchasesResult(val billingResult: BillingResult, val purchases: List<Purchase>)
