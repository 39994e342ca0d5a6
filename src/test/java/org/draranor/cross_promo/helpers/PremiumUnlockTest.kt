/*
 * Runs the premium item's ad unlock inside a real MainActivity's root component and records how
 * the pending continuation is resumed. watchAdFor installs a continuation that collects every
 * result, opens the premium dialog state for a filter item and invokes the unlock with WATCH_AD.
 * The main looper is then advanced four seconds so posted and delayed work runs. An empty result
 * list means the continuation was never resumed.
 */
package org.draranor.cross_promo.helpers

import android.os.Looper
import app.ads.rewarded.RewardedAdManager
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.billing2.BillingController
import app.editor.callbacks.EditorState
import app.model2.PremiumItemDialogProperty
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uimodel.UnlockOption
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The premium item's unlock (kind 19, "watch an ad"): an unpaid user gets no fill and the item stays locked; a paid one opens it. */
@RunWith(RobolectricTestRunner::class)
class PremiumUnlockTest {
    /**
     * Resets billing after each test so a premium upgrade does not carry into the next one.
     */
    @After
    fun backToFree() = BillingController.downgradeToFree()

    private fun watchAdFor(): List<Result<Boolean>> {
        // Services are registered before the activity is built so its setup can find them.
        ServiceHost.registerManifestServices(ApplicationProvider.getApplicationContext())
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().getMainComponent().rootComponent
        val answers = ArrayList<Result<Boolean>>()
        // Each resume, success or failure, is appended to answers.
        root.pendingContinuation = Continuation(EmptyCoroutineContext) { answers += it }
        val state = mutableStateOf<Any?>(EditorState(showPremiumItemDialog = true, premiumItemDialogProperty = PremiumItemDialogProperty("FILTER")))
        MultiCaseLambda(19, root, state)(UnlockOption.WATCH_AD)
        // Advancing simulated time lets the ad load attempt and its dialog finish within the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return answers
    }

    @Test
    fun unpaidUserGetsNoFillAndTheItemStaysLocked() {
        // Nulling the dialog first means the later !! proves a new dialog was created during this
        // run.
        RewardedAdManager.progressDialog = null
        assertEquals(emptyList<Result<Boolean>>(), watchAdFor())
        // The ad's loading dialog showed and closed with no ad loaded.
        assertFalse(RewardedAdManager.progressDialog!!.isShowing)
    }

    @Test
    fun paidUserOpensTheItem() {
        BillingController.upgradeToPremium()
        // Exactly one resume, with success(true).
        assertEquals(listOf(Result.success(true)), watchAdFor())
    }
}
