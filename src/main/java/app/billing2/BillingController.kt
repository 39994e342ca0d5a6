/*
 * Tracks whether the user is premium and sets up the billing manager behind it. initBillingManager
 * builds the Room billing database, a BillingManager around its DAO, and a billing client wired to
 * the manager's purchase callback, and it requests a connection once. It then observes the
 * manager's purchase and in-app product live data forever and restores premium state from the
 * persisted isPremiumUser flag. getBillingManager runs that setup lazily when no instance exists
 * yet.
 */
package app.billing2

import app.core.WrapperHandler
import app.debug.DebugFlags

import billing.BillingManager

import app.slider.defaults.MediaFileManager

import app.callbacks.ObserverCallback

import app.connection.ConnectionCallback

import androidx.compose.runtime.mutableStateOf

import androidx.room.Room

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draranor.billing.db.BillingDb

import app.subscription.SubscriptionState

import model.SubscriptionStatus

import android.content.Context

object BillingController {

    val billingState = mutableStateOf<Any?>(null)

    /**
     * Keyed by store product id; an id not listed here has no entry.
     */
    val subscriptionMap = mapOf(
        "monthly_subscription_v1" to "MONTHLY",
        "yearly_subscription" to "YEARLY"
    )

    fun downgradeToFree() {
        // Checked before the status update, so the event is logged only on a real premium-to-free
        // change and not on repeated downgrades.
        if (SubscriptionState.isPremium) {
            DebugFlags.logEvent("subscription_status_change_event", "premium_to_free", false)
        }

        SubscriptionState.updateSubscribeStatus(
            SubscriptionStatus.FREE
        )
        // apply() writes asynchronously; initBillingManager reads this flag back to restore state
        // on the next start.
        MediaFileManager.sharedPreferences.edit().putBoolean("isPremiumUser", false).apply()

    }

    fun upgradeToPremium() {
        if (!SubscriptionState.isPremium) {
            DebugFlags.logEvent("subscription_status_change_event", "free_to_premium", false)
        }

        SubscriptionState.updateSubscribeStatus(
            SubscriptionStatus.SUBSCRIBED
        )

        MediaFileManager.sharedPreferences.edit().putBoolean("isPremiumUser", true).apply()

    }

    fun getBillingManager(context: Context): BillingManager {
        // A null instance throws inside the try, and the catch below takes that as the cue to
        // initialize and retry once. For example, a first call before setup builds everything and
        // then returns the new instance.
        try {
            return BillingManager.instance
                ?: throw IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate.")
        } catch (e: IllegalStateException) {
            initBillingManager(context.applicationContext)
            return BillingManager.instance
                ?: throw IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate.")
        }
    }

    fun initBillingManager(context: Context) {
        // is the BillingManager already initialized ?
        if (!BillingManager.initialized) {
            // Reuses an existing database instance. Otherwise it builds billing.db, where
            // fallbackToDestructiveMigration drops and recreates tables when no migration path
            // exists.
            val billingDb = BillingDb.instance ?: synchronized(BillingDb) {
                BillingDb.instance = Room.databaseBuilder(
                    context.applicationContext,
                    BillingDb::class.java,
                    "billing.db"
                ).fallbackToDestructiveMigration().build()
                BillingDb.instance!!
            }
            val billingDao = billingDb.billingDao()
            val billingManager = BillingManager(billingDao, this)
            BillingManager.instance = billingManager

            // Build the billing client that reports purchases to the manager
            val builder = B3.c_2(context)
            builder.c = billingManager.purchaseCallback
            builder.a = i5.e_2(0)
            builder.d = true
            // Both checks run after the fields are set, so a null purchase callback on the manager
            // stops setup before any client is built.
            if (builder.c == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.a == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val billingClient: B3.d_2
            if (builder.c != null) {
                val params = builder.a
                val listener = builder.c
                billingClient = if (builder.a()) {
                    B3.E_2(params, context, listener, builder)
                } else {
                    B3.d_2(params, context, listener, builder)
                }
            } else {
                val params = builder.a
                billingClient = if (builder.a()) {
                    B3.E_2(params, context, builder)
                } else {
                    B3.d_2(params, context, builder)
                }
            }
            billingManager.billingClient = billingClient
            billingManager.productDetailsHolder = WrapperHandler(billingClient, this)
            // Prevents a second connection request for the same manager.
            if (!billingManager.connectionRequested) {
                billingManager.connectionRequested = true
                billingClient.d(ConnectionCallback(billingManager, 16))
            }
            // Set last, so a failure earlier in the block leaves the flag false and a later call
            // runs the block again.
            BillingManager.initialized = true
        }
        try {
            // Registration failures are swallowed; they reach Crashlytics only when
            // DebugFlags.analytics is non-null.
            getBillingManager(context).purchasesLiveData.observeForever(FunctionObserver(ObserverCallback(3)))
            getBillingManager(context).inAppProductsLiveData.observeForever(FunctionObserver(ObserverCallback(4)))
        } catch (e: Exception) {
            if (DebugFlags.analytics != null)
                FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Re-applies the persisted flag so SubscriptionState matches it; this also logs a change
        // event if the in-memory state differed.
        if (MediaFileManager.sharedPreferences.getBoolean("isPremiumUser", false)) {
            upgradeToPremium()
        } else {
            downgradeToFree()
        }
    }
}
