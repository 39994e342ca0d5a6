// Stands in for the interstitial-ad manager built on play-services-ads (not available): it loads
// nothing and shows nothing.
package ads

import android.content.Context

class InterstitialAdManager {
    class AdState {
        var isActive = false
    }

    var adState: AdState? = AdState()

    fun load(context: Context) {}

    companion object {
        var instance: InterstitialAdManager? = null
    }
}
