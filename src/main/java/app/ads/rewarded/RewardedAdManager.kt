package app.ads.rewarded

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import ads.AdEventListener
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

class RewardedAdManager(ioScope: ViewModelScope, mainScope: ViewModelScope) : LifecycleObserver {

	var isReady = false
	var callback: AdEventListener? = null
	var rewardedAd: RewardedAd? = null
	val mainHandler = Handler(Looper.getMainLooper())
	var retryCount = 0
	var isLoading = false

	/**
	 * Does nothing while an ad is held or a load is pending.
	 */
	fun loadAd(context: Context) {
		val adReady = rewardedAd != null
		if (adReady) {
			return
		}
		if (isLoading) {
			return
		}
		// Not ready yet: try again later.
		if (!isReady) {
			// Until isReady is set, another attempt is queued on the main thread after 10000 ms
			// (10 s).
			mainHandler.postDelayed(RetryLoadTask(this, context, 0), 10000)
		} else {
			Log.d("AdMobRewardedAd", "loadAd: ")
			val bundle = Bundle()
			FirebaseAnalytics.getInstance(context).logEvent("ADMOB_LOAD_REWARDED", bundle)
			val adRequest = AdRequest.Builder().build()
			// The weak reference keeps the pending load from holding the context alive.
			val contextReference = WeakReference(context)
			// Set before the load call, so repeat calls return early while it is pending.
			isLoading = true
			rewardedAd = null
			RewardedAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, RewardedLoadCallback(this, contextReference))
		}
	}

	companion object {
		/** The one manager, observing MainActivity's lifecycle (registered for non-premium users). */
		val instance = RewardedAdManager(CoroutineScope(Dispatchers.IO), CoroutineScope(Dispatchers.Main))

		/** Launches the rewarded-ad screen; MainActivity registers it under "rewarded_ad". */
		var rewardedAdLauncher: ActivityResultLauncher<Intent>? = null

		// The rewarded unlock's state (cross_promo MultiCaseLambda kind 19): the reward waiting for
		// the ad, whether it was earned, the loading dialog, the handler its retry is posted on.
		var pendingReward: Any? = null
		var rewardEarned = false
		var progressDialog: android.app.ProgressDialog? = null
		val handler: Handler get() = instance.mainHandler

		/** Whether ads are on, as remote config says (as the paywall reads it). */
		val adsEnabled: Boolean
			get() = (services.ServiceLocator.firebaseService.remoteConfig as remoteconfig.RemoteConfigRepository).config.adsEnabled
	}
}
