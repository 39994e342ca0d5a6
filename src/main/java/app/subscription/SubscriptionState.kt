package app.subscription

import model.SubscriptionStatus

/**
 * The user's one premium state: free until BillingController records a subscription.
 */
object SubscriptionState {
    @Volatile
    var status = SubscriptionStatus.FREE

    val isPremium: Boolean
        get() = status == SubscriptionStatus.SUBSCRIBED

    fun updateSubscribeStatus(newStatus: SubscriptionStatus) {
        status = newStatus
    }
}
