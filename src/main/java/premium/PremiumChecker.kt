package premium

import app.subscription.SubscriptionState

/** Whether the user has paid: the app's one premium state. */
object PremiumChecker {
    fun isPremium(): Boolean = SubscriptionState.isPremium
}
