package core

import android.app.Activity
import app.billing2.BillingController
import bridge.AndroidInterfaceHolder
import catalog.Catalog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.RemoteConfigKey
import products.Product
import java.util.Locale

/**
 * The purchase screen's store (kind 24): the products from [Catalog], the selected one (the
 * remote config's top deal until the user picks another), purchases through the billing manager,
 * and the period and price texts. [onCloseScreen] leaves the screen.
 */
class BillingStore(val kind: Int, val onCloseScreen: () -> Unit) {
    private var selected: Product? = null

    /** The product the screen highlights: the remote config's top deal. */
    val highlightedSku: Any?
        get() = FirebaseRemoteConfig.getInstance().getString(RemoteConfigKey.TOP_DEAL_PRODUCT_ID.key)

    /** Asks the billing manager for the store's products again; they arrive in [Catalog]. */
    fun loadProducts() {
        val activity = AndroidInterfaceHolder.androidInterface?.activity ?: return
        val manager = BillingController.getBillingManager(activity)
        CoroutineScope(Dispatchers.IO).launch { manager.refreshProductDetails() }
    }

    fun selectedProduct(): Product? {
        val products = Catalog.productsState.value ?: return null
        return selected ?: products.firstOrNull { it.sku == highlightedSku } ?: products.firstOrNull()
    }

    fun select(product: Product) {
        selected = product
    }

    /** Starts the purchase of the selected product; the billing manager shows why one can't start. */
    fun purchase(activity: Activity) {
        val product = selectedProduct() ?: return
        val details = Catalog.skuDetails[product.sku] ?: return
        BillingController.getBillingManager(activity).initiatePurchase(activity, details)
    }

    /** The rewarded ad that the purchase screen offers instead; ads load nothing here (no fill). */
    fun proceedWithAd() {
        onCloseScreen()
    }

    fun periodOf(sku: String): String = Catalog.periods[sku] ?: ""

    /** The price of the product billed every [period], 0 when none is listed. */
    fun priceOf(period: String, products: List<Product>): Double =
        (products.firstOrNull { periodOf(it.sku).uppercase(Locale.ROOT) == period }?.priceMicros ?: 0L) / 1E06

    /** The days of an ISO 8601 trial period ("P3D" 3, "P1W" 7), 0 for other forms. */
    fun trialDays(period: String): Int {
        val count = period.removePrefix("P").dropLast(1).toIntOrNull() ?: return 0
        return when (period.lastOrNull()) {
            'D' -> count
            'W' -> count * 7
            else -> 0
        }
    }

    /** "MONTHLY" reads "Month". */
    fun periodName(period: String): String = when (period.uppercase(Locale.ROOT)) {
        "WEEKLY" -> "Week"
        "MONTHLY" -> "Month"
        "YEARLY" -> "Year"
        else -> period
    }

    /** The unit a yearly price is broken down into: "MONTHLY" reads "Month". */
    fun periodUnit(period: String): String = periodName(period)

    /** "USD 4.99 / Month"; a product without a period shows the price alone. */
    fun formatPrice(period: String, currency: String, price: Double): String {
        val text = currency + " " + String.format("%.2f", price)
        return if (period.isEmpty()) text else text + " / " + periodName(period)
    }
}
