package app.ads.rewarded

import android.content.Context

/**
 * Posted by [RewardedAdManager.loadAd] while the manager is not ready: kind 0 tries the load again.
 */
class RetryLoadTask(val manager: RewardedAdManager, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> manager.loadAd(context)
        }
    }
}
