// Stands in for the billing check (Play Billing cannot reach a store here): isPremium() answers
// unpaid (false) unless a test sets premium.
package premium

/**
 * Whether the user has paid. Billing reaches no store here, so this stays false unless set.
 */
object Premium {
    @Volatile
    var premium = false

    fun isPremium(): Boolean = premium
}
