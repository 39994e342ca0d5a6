package org.draranor.cross_promo

import android.app.Activity
import android.content.Intent
import i.j
import org.draranor.cross_promo.activity.InterstitialAdActivity
import org.draranor.cross_promo.helpers.CrossPromoManager

class CrossInterstitialAd {

    /**
     * Returns true only after starting the interstitial; the activity must be a j.
     */
    fun loadAd(activity: Activity): Boolean {
        // Check if the activity is of the supported type
        if (activity !is j) return false
        // Check if there is an ad to show
        if (!CrossPromoManager.hasAdToShow(activity)) return false
        // Start the InterstitialAdActivity
        activity.startActivityForResult(
            Intent(activity, InterstitialAdActivity::class.java),
            REQUEST_CODE
        )
        return true
    }

    companion object {
        /**
         * The activity result for the interstitial comes back with this code.
         */
        const val REQUEST_CODE = 911
    }
}
