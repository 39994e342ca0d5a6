package app.ads.rewarded

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

/**
 * Hears the load started by [RewardedAdManager.loadAd]: a loaded ad is held by the manager; either
 * way the load is no longer pending.
 */
class RewardedLoadCallback(
    val manager: RewardedAdManager,
    val contextReference: WeakReference<Context>,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdMobRewardedAd", "onAdFailedToLoad: $error")
        manager.rewardedAd = null
        manager.isLoading = false
    }
}
