package rewarded

import app.ads.rewarded.RewardedAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad the unlock shows (cross_promo MultiCaseLambda kind 19): the one loader, whose
 * loaded ad is RewardedAdManager's. How it is shown is not told; the stand-in ad SDK loads none, so
 * show is never reached and does nothing.
 */
class RewardedAdLoader {
    class LoadedAd(val ad: RewardedAd?)

    val loadedAd: LoadedAd? get() = LoadedAd(RewardedAdManager.instance.rewardedAd)

    fun show(@Suppress("UNUSED_PARAMETER") request: AdRequest) {}

    companion object {
        var instance: RewardedAdLoader? = null
    }
}
