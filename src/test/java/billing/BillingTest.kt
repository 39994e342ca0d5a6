package billing

import ads.InterstitialAdManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.billing2.BillingController
import app.subscription.SubscriptionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.draranor.video_editor.R
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import premium.Premium

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    @Before
    fun bindableExportService() {
        ServiceHost.registerManifestServices(ApplicationProvider.getApplicationContext())
    }

    @After
    fun backToFree() {
        BillingController.downgradeToFree()
    }

    private fun idleUntil(steps: Int = 500, done: () -> Boolean) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun unpaidUserGetsAdsAndAPaidUserNone() {
        InterstitialAdManager.instance = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The start sets up billing; its purchase table (empty: no store) leaves the user free.
        val manager = BillingManager.instance!!
        idleUntil { manager.purchasesLiveData.value != null }
        assertFalse(Premium.isPremium())
        assertNotNull(InterstitialAdManager.instance)

        InterstitialAdManager.instance = null
        BillingController.upgradeToPremium()
        controller.pause().resume()

        assertTrue(Premium.isPremium())
        assertNull(InterstitialAdManager.instance)
    }

    @Test
    fun clientThatCannotReachTheStoreLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = BillingController.getBillingManager(activity)

        // The real Play Billing client finds no store to connect to (its attempt ends on its own
        // thread, later under load); no purchase was stored.
        idleUntil { manager.billingClient!!.client.connectionState != BillingClient.ConnectionState.CONNECTING }
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, manager.billingClient!!.client.connectionState)
        idleUntil(3000) { manager.purchasesLiveData.value != null }
        assertEquals(emptyList<String>(), manager.purchasesLiveData.value)

        // A purchase finds no product from the store: a toast, and no flow starts.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        val monthly = constructor.newInstance("""{"productId":"monthly_subscription_v1","type":"subs","title":"Monthly","name":"Monthly","description":"","subscriptionOfferDetails":[]}""")
        assertFalse(manager.initiatePurchase(activity, Gson().toJson(monthly)))
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast == activity.getString(R.string.billing_no_internet) ||
            toast == activity.getString(R.string.billing_couldnot_complete_purchase))
        assertFalse(Premium.isPremium())
        assertFalse(SubscriptionState.isPremium)
    }

    @Test
    fun productRefreshWithAClientThatCannotReachTheStoreListsNoProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = BillingController.getBillingManager(activity)
        assertNotNull(manager.productDetailsHolder)

        // The query goes through the product holder to the real client, which answers that the
        // service is disconnected (some seconds later, on this machine): the refresh
        // ends with no products and the user unpaid.
        var refreshed = false
        CoroutineScope(Dispatchers.IO).launch {
            manager.refreshProductDetails()
            refreshed = true
        }
        idleUntil(3000) { refreshed }
        assertEquals(emptyList<ProductDetails>(), manager.inAppProductDetails + manager.subscriptionProductDetails)
        assertFalse(Premium.isPremium())
    }
}
