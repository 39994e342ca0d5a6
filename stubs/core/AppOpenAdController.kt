// Stands in for the app-open-ad controller built on play-services-ads (not available): it
// initializes, loads nothing and shows nothing.
package core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class AppOpenAdController(val kind: Int) {
    class AppOpenAd {
        fun show(activity: Activity) {}
    }

    class AppOpenAdManager {
        var isActive = false
        var appOpenAd: AppOpenAd? = null
        var adCallback: Any? = null
        val handler = Handler(Looper.getMainLooper())

        fun loadAd(activity: Activity) {}
    }

    var isInitialized = false
    var appOpenAdManager: AppOpenAdManager? = null

    fun initialize(context: Context) {
        if (appOpenAdManager == null) appOpenAdManager = AppOpenAdManager()
        isInitialized = true
    }

    fun fetchAd(context: Context) {}

    companion object {
        var instance: AppOpenAdController? = null
    }
}
