/*
 * Wraps a billing client to refresh product details and purchases and to start a purchase flow.
 * The init block builds two TableLiveData objects from the DAO's database, one over product_table
 * and one over purchase_table. queryPurchases runs an "inapp" query and then a "subs" query on the
 * same client, waits for each on its own deferred, and passes the merged list to purchaseCallback.
 * launchBillingFlow looks the requested product up in the cached detail lists. If the product is
 * missing it shows a toast and returns false; otherwise it builds flow parameters and launches
 * them on billingClient, and initiatePurchase first parses a JSON payload into ProductDetails.
 */
package billing

import actions.IndexedSuspendLambda
import callbacks.PurchaseCallback
import flow.BillingFlowParamsBuilder
import tasks.Computable
import billingapi.BillingClientWrapper
import billingapi.ProductDetails
import billingapi.ProductDetailsParams
import billingapi.PurchasesResult
import billingapi.QueryPurchasesRequest
import app.billing2.BillingController
import storage.Database
import storage.TableLiveData
import storage.TaggedPair
import app.core.WrapperHandler
import storage.getTableTracker
import billingapi.json
import billingapi.oneTimeOffer
import app.denoise.TaggedDelegate
import data.BillingDao
import app.chart.ComposeComponents as UiComponents
import android.app.Activity
import com.draranor.video_editor.R
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.C
import coroutines.CoroutineScopes
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzbt
import app.billing.OverrideReasons as zzie
import com.google.gson.reflect.TypeToken
import scheduling.MainDispatcher
import runnables.BillingRunnable
import parsing.JsonParser

class BillingManager(val billingDao : BillingDao, controller : BillingController) {

    /**
     * These fields live in the companion, so every BillingManager instance shares them rather than
     * holding its own copy.
     */
    companion object {
        // Singleton quản lý vòng đời kết nối BillingClient.
        var initialized: Boolean = false
        var instance : BillingManager? = null
    }

    /**
     * Once this is true, later connectAfterDelay calls post nothing, so the connection request is
     * posted at most once per instance.
     */
    var connectionRequested: Boolean = false
    /**
     * While this is true, refreshProductDetails and queryPurchases return immediately without
     * touching any state.
     */
    var isClosed: Boolean = false

    /**
     * When this is null, queryPurchases treats both query results as null and launchBillingFlow
     * launches a fallback job and returns false.
     */
    var billingClient: BillingClientWrapper? = null

    /**
     * These are the cached lists that launchBillingFlow searches by productId;
     * refreshProductDetails replaces both with new empty lists before refilling.
     */
    var inAppProductDetails: ArrayList<ProductDetails> = ArrayList()
    var subscriptionProductDetails: ArrayList<ProductDetails> = ArrayList()

    /**
     * Each refresh method returns early when its flag already reads true, so two refreshes of the
     * same kind do not overlap.
     */
    val isRefreshingProducts = C(false)
    val isRefreshingPurchases = C(false)

    val inAppProductsLiveData: TableLiveData
    val purchasesLiveData: TableLiveData

    // LiveData theo dõi bảng product_table và purchase_table.
    init {
        // Both trackers come from the same database, and each validates its table name before its
        // container's first element is cast to Database for TableLiveData.
        val database = billingDao.database

        val productTracker = database.getTableTracker()
        val productTables = arrayOf("product_table")
        val productQuery = Computable(24)
        productTracker.registry.validateTables(productTables)
        val productContainer = productTracker.liveDataContainer
        inAppProductsLiveData = TableLiveData(productContainer.first as Database, productContainer, productTables, productQuery)

        val purchaseTracker = database.getTableTracker()
        val purchaseTables = arrayOf("purchase_table")
        val purchaseQuery = Computable(22)
        purchaseTracker.registry.validateTables(purchaseTables)
        val purchaseContainer = purchaseTracker.liveDataContainer
        purchasesLiveData = TableLiveData(purchaseContainer.first as Database, purchaseContainer, purchaseTables, purchaseQuery)
    }

    /**
     * launchBillingFlow consults the cached lists only when this is non-null; when it is null the
     * lookup is skipped and the purchase ends with a toast.
     */
    var productDetailsHolder : WrapperHandler? = null
    val purchaseCallback = PurchaseCallback(this, 9)

    suspend fun refreshProductDetails() {
        val prev = isRefreshingProducts.c()
        if (prev == true) return
        if (isClosed) return

        this.isRefreshingProducts.g(true)

        // Fresh lists are assigned here so entries from an earlier refresh cannot survive into
        // this one.
        inAppProductDetails = ArrayList()
        subscriptionProductDetails = ArrayList()

        val safe_array = ArrayList<ProductDetails>()
        CoroutineScopes.runIn(MainDispatcher.instance, ProductDetailsQuery(this, safe_array, null, 1))
        // The flag is cleared as soon as runIn returns.
        isRefreshingProducts.g(false)
    }

    suspend fun queryPurchases()
    {
        val prev = isRefreshingPurchases.c()
        if (prev == true) return
        if (isClosed) return

        this.isRefreshingPurchases.g(true)
        val allPurchases = ArrayList<Purchase>()

        val inAppClient = billingClient
        val inAppResult: PurchasesResult?
        if (inAppClient == null) {
            inAppResult = null
        } else {
            // Each query gets its own deferred, and a listener that targets it, so the two awaits
            // below run one after the other.
            val deferred = CoroutineScopes.newDeferred()
            val listener = TaggedDelegate(4, false)
            listener.target = deferred
            // Chờ kết quả truy vấn; nếu không gửi được yêu cầu thì trả về kết quả lỗi ngay.
            if (BillingClientWrapper.executeAsync(QueryPurchasesRequest(inAppClient, listener, "inapp"), 30000L, BillingRunnable(8, inAppClient, listener), inAppClient.callbackHandler(), inAppClient.executor()) == null) {
                // When executeAsync returns null, a timeout result is logged with the
                // MISSING_RESULT_FROM_EXECUTE_ASYNC reason and delivered through the listener, so
                // the deferred still receives a result to await.
                val timeoutResult = inAppClient.timeoutResult()
                inAppClient.logResult(9, timeoutResult, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                listener.deliver(timeoutResult, zzbt.zzk())
            }
            inAppResult = deferred.await() as PurchasesResult?
        }
        // In-app purchases are kept only when the response code is 0; any other code or a null
        // result adds nothing.
        if (inAppResult != null && inAppResult.billingResult.responseCode == 0) {
            allPurchases.addAll(inAppResult.purchases)
        }

        val subsClient = billingClient
        val subsResult: PurchasesResult?
        if (subsClient == null) {
            subsResult = null
        } else {
            val deferred = CoroutineScopes.newDeferred()
            val listener = TaggedDelegate(4, false)
            listener.target = deferred
            if (BillingClientWrapper.executeAsync(QueryPurchasesRequest(subsClient, listener, "subs"), 30000L, BillingRunnable(8, subsClient, listener), subsClient.callbackHandler(), subsClient.executor()) == null) {
                val timeoutResult = subsClient.timeoutResult()
                subsClient.logResult(9, timeoutResult, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                listener.deliver(timeoutResult, zzbt.zzk())
            }
            subsResult = deferred.await() as PurchasesResult?
        }
        // Only a subscription result with code 0 triggers the callback. For example, if the in-app
        // query returns code 0 with two purchases but the subs query fails, onPurchasesUpdated is
        // never called and those two purchases are not passed on.
        if (subsResult != null) {
            val billingResult = subsResult.billingResult
            if (billingResult.responseCode == 0) {
                allPurchases.addAll(subsResult.purchases)
                purchaseCallback.onPurchasesUpdated(billingResult, allPurchases)
            }
        }

        isRefreshingPurchases.g(false)
    }

    /**
     * The delay runs before the flag check, so a second caller that also waits still sees the flag
     * set by the first and posts nothing.
     */
    suspend fun connectAfterDelay(delayMillis : Long) {
        CoroutineScopes.delayFor(delayMillis)
        if(!this.connectionRequested) {
            this.connectionRequested = true
            this.billingClient?.post(TaggedDelegate(this, 16))
        }
    }

    /**
     * The method returns true only after launchFlow is called on a non-null client. Every other
     * path returns false, and invalid offer tokens make it throw.
     */
    fun launchBillingFlow( activity : Activity, details : ProductDetails) : Boolean
    {
        var finalDetails: ProductDetails? = null

        if (productDetailsHolder != null) {
            val inAppList = this.inAppProductDetails
            val subList = this.subscriptionProductDetails
            val targetId = details.productId

            val typeStr = details.productType // "inapp" hoặc "subs"
            // Any productType other than "inapp" is searched in the subscription list.
            if (typeStr == "inapp") {
                finalDetails = inAppList.find { it.productId == targetId }
            } else {
                finalDetails = subList.find { it.productId == targetId }
            }
        }

        // A product that cannot be found only chooses between two messages: it is never launched.
        if (finalDetails == null) {
            var hasNetwork = false
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API levels above P, a network counts when its capabilities include WIFI, CELLULAR
            // or ETHERNET. Older levels use NetworkInfo and accept only TYPE_WIFI or TYPE_MOBILE,
            // and an exception leaves hasNetwork false.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)

                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        hasNetwork = true
                    }
                }
            } else {
                try {
                    val netInfo = cm.getActiveNetworkInfo()
                    // Loại WIFI (1) hoặc MOBILE (0)
                    hasNetwork = (netInfo != null &&
                            (netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both branches return false; the only difference is which string resource is shown.
            if (hasNetwork) {
                val msg = activity.getString(R.string.billing_couldnot_complete_purchase)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                return false
            } else {
                val msg = activity.getString(R.string.billing_no_internet)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                return false
            }
        }

        // paramsBuilder holds the chosen details in first and an offer token in second, and
        // ProductDetailsParams reads both.
        val paramsBuilder = TaggedPair(7, false)
        paramsBuilder.first = finalDetails

        // The one-time offer token is copied when present; for "subs" products it is overwritten
        // below.
        val offerInfo = finalDetails.oneTimeOffer()

        if (offerInfo != null) {
            val specificOfferToken = offerInfo.offerToken
            if (specificOfferToken != null) {
                paramsBuilder.second = specificOfferToken
            }
        }

        val productType = finalDetails.productType
        if (productType == "subs")
        {
            // Lấy token từ offer đầu tiên trong danh sách subscription
            val subList = finalDetails.subscriptionOfferDetails
            var offerToken: String? = null

            if (subList != null) {
                offerToken = subList.getOrNull(0)?.offerToken
            }

            // A subscription with no offer details, or with an empty list, ends up with "" here.
            // It then throws IllegalArgumentException, which initiatePurchase catches and turns
            // into a toast.
            if (offerToken == null) offerToken = ""

            // Validation
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            paramsBuilder.second = offerToken
        }
        zzbg.zzc(paramsBuilder.first, "ProductDetails is required for constructing ProductDetailsParams.")
        val item = ProductDetailsParams(paramsBuilder)
        val productDetailsParamsList : List<ProductDetailsParams> = listOf(item)
        // flowBuilder.first holds a one-element list built just above, so the emptiness and null
        // checks that follow pass.
        val flowBuilder = TaggedPair(6, false)
        flowBuilder.second = UiComponents(0)
        flowBuilder.first = ArrayList(productDetailsParamsList)

        var containsProductDetailsParams = false
        val list1 = flowBuilder.first as ArrayList<*>?
        if (list1 != null && !list1.isEmpty()) {
            containsProductDetailsParams = true
        }
        if (!containsProductDetailsParams) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val list2 = flowBuilder.first as ArrayList<*>?
        if (list2 != null) {
            for (params in list2) {
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }
        val flowParams = BillingFlowParamsBuilder()
        // optString returns "" for a missing key, so hasPackageName is true only when the first
        // product's JSON has a non-empty "packageName".
        flowParams.hasPackageName = containsProductDetailsParams && !((flowBuilder.first as ArrayList<*>).get(0) as ProductDetailsParams).productDetails.json.optString("packageName").isEmpty()
        flowParams.referenceId = null

        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }

        flowParams.updateParams = UiComponents(0)

        flowParams.extraParams = ArrayList()
        val prodList = flowBuilder.first as ArrayList<*>?
        flowParams.productDetailsParamsList = if (prodList != null) zzbt.zzj(prodList) else zzbt.zzk()
        // With no client, an IndexedSuspendLambda job is launched on the main-dispatcher scope and
        // the caller gets false. Otherwise true is returned right after launchFlow, whatever the
        // flow's outcome.
        val client = billingClient
        if (client == null)
        {
            CoroutineScopes.launchJob(CoroutineScopes.scopeOf(MainDispatcher.instance), null, null, IndexedSuspendLambda(this, null, 11), 3)
            return false
        }
        client.launchFlow(activity, flowParams)
        return true
    }

    /**
     * Any exception is logged and gives the same "could not complete" toast and a false result.
     * That covers a malformed payload and the IllegalArgumentExceptions thrown by
     * launchBillingFlow.
     */
    fun initiatePurchase(activity : Activity, payload : String) : Boolean
    {
        try {
            val productDetails = JsonParser().fromJson(payload, TypeToken.get(ProductDetails::class.java)) as ProductDetails
            return launchBillingFlow( activity, productDetails)

        } catch (e : Exception) {
            Log.e("BillingManager", "initiatePurchase: ", e)
            val msg = activity.getString(R.string.billing_couldnot_complete_purchase)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
