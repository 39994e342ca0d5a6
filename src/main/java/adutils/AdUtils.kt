package adutils

import android.content.Context
import com.google.android.gms.ads.AdRequest
import premium.PremiumChecker

/** What the rewarded unlock (cross_promo MultiCaseLambda kind 19) asks before an ad: ads only for users who have not paid, and a plain ad request. */
object AdUtils {
    fun isAdAllowed(context: Context): Boolean = !PremiumChecker.isPremium()

    fun buildAdRequest(context: Context): AdRequest = AdRequest.Builder().build()
}
