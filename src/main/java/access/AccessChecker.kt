package access

import premium.PremiumChecker

/** Whether the user may use a locked feature without an ad (cross_promo MultiCaseLambda kind 19): the premium state. */
object AccessChecker {
    fun hasAccess(): Boolean = PremiumChecker.isPremium()
}
