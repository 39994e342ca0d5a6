// Stands in for play-services-ads' MobileAds (not available): there is no ad network and no
// mediation adapter, so the initialization status reports an empty adapter map.
package com.google.android.gms.ads

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun getInitializationStatus(): InitializationStatus? = object : InitializationStatus {
        override val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
    }

    /** Nothing to start: the listener hears the (empty) status at once. */
    @JvmStatic
    fun initialize(context: android.content.Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(getInitializationStatus()!!)
    }
}
