// Stands in for the billing check (Play Billing cannot reach a store here): isPremium() reads the
// app's one premium state (app.subscription.SubscriptionState), which stays unpaid (false) unless
// a test records a subscription through BillingController.upgradeToPremium().
package premium

import app.subscription.SubscriptionState

/**
 * Whether the user has paid.
 */
object Premium {
    fun isPremium(): Boolean = SubscriptionState.isPremium
}
