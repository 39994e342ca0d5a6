package app.paywall

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.billing2.BillingController
import catalog.Catalog
import com.android.billingclient.api.ProductDetails
import com.arkivanov.decompose.router.stack.push
import com.draranor.editor.data.models.Configuration
import com.draranor.video_editor.R
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ScreenReader
import com.draranor.video_editor.run.ServiceHost
import com.draranor.video_editor.run.UserInput
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import premium.PremiumChecker
import products.Product
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    @Before
    fun bindableExportService() {
        ServiceHost.registerManifestServices(ApplicationProvider.getApplicationContext())
    }

    @After
    fun noProducts() {
        Catalog.skuDetails.clear()
        Catalog.periods.clear()
        BillingController.downgradeToFree()
    }

    private fun openPurchaseScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The root's splash moves on once its first frame is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.getMainComponent().rootComponent.navigation.push(Configuration.Purchase)
        // Compose's own notice of state written outside a composition runs on the first test's main
        // looper only; later tests in the same process send it themselves.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /** The store can't be reached, so no product arrives: the purchase screen shows its no-connection state. */
    @Test
    fun purchaseScreenWithoutTheStoreShowsNoConnection() {
        val texts = ScreenReader.texts(openPurchaseScreen())
        assertTrue(texts.toString(), texts.contains("NO INTERNET CONNECTION.\nPlEASE ENABLE AND RETRY."))
        assertTrue(texts.contains("Chitro Premium"))
        assertFalse(texts.contains("Subscribe"))
    }

    /** Lists the four products as the store's answer would, while the screen is up. */
    private fun showProducts() {
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        val periods = mapOf("yearly_subscription" to "YEARLY", "monthly_subscription_v1" to "MONTHLY",
            "base_product_v1" to "WEEKLY", "lifetime_subscription" to "")
        for ((sku, period) in periods) {
            Catalog.periods[sku] = period
            Catalog.skuDetails[sku] = Gson().toJson(constructor.newInstance(
                """{"productId":"$sku","type":"subs","title":"$sku","name":"$sku","description":"","subscriptionOfferDetails":[]}"""))
        }
        Catalog.productsState.value = periods.keys.map { Product(it, 4_990_000L, "USD", "USD 4.99", null) }
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The products' state is reset while a composition still observes it (see openPurchaseScreen). */
    private fun hideProducts() {
        Catalog.productsState.value = null
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An unpaid user is offered the ad route; buying through a client that can't reach the store leaves the user free. */
    @Test
    fun buyingWithoutTheStoreLeavesTheUserUnpaid() {
        val activity = openPurchaseScreen()
        showProducts()
        val texts = ScreenReader.texts(activity)
        assertFalse(texts.contains("NO INTERNET CONNECTION.\nPlEASE ENABLE AND RETRY."))
        assertTrue(texts.toString(), texts.contains("Proceed with Ad"))

        UserInput.tap(activity, "Subscribe")
        shadowOf(Looper.getMainLooper()).idle()

        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast == activity.getString(R.string.billing_no_internet) ||
            toast == activity.getString(R.string.billing_couldnot_complete_purchase))
        assertFalse(PremiumChecker.isPremium())
        hideProducts()
    }

    /** A paid user (set by the test) is offered no ad on the purchase screen. */
    @Test
    fun paidUserIsOfferedNoAd() {
        val activity = openPurchaseScreen()
        BillingController.upgradeToPremium()
        showProducts()
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.contains("Subscribe"))
        assertFalse(texts.contains("Proceed with Ad"))
        hideProducts()
    }
}
