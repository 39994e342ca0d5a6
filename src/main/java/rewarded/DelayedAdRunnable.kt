package rewarded

import adutils.AdUtils
import android.app.Activity
import app.ads.rewarded.RewardedAdManager

/** The rewarded unlock's retry, 3 s after the loading dialog shows (cross_promo MultiCaseLambda kind 19): the dialog closes and the ad shows if one has loaded. */
class DelayedAdRunnable(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        RewardedAdManager.progressDialog?.dismiss()
        val loader = RewardedAdLoader.instance ?: return
        if (loader.loadedAd?.ad != null) loader.show(AdUtils.buildAdRequest(activity))
    }
}
