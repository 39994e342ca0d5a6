// Stands in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (play-services-ads is
// not available): what a rewarded-ad load reports to.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
