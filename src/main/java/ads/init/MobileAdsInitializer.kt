package ads.init

import com.bumptech.glide.d_2
import com.google.android.gms.ads.MobileAds

import kotlinx.coroutines.CoroutineScope

/**
 * Always clears d_2.d at the end, whether the status was read, null or unavailable.
 */
internal val refreshAdaptersReadyState: suspend CoroutineScope.() -> Unit = {
    try {
        val initializationStatus = MobileAds.getInitializationStatus()
        // A null status leaves d_2.c untouched.
        if (initializationStatus != null) {
            // Starts true so the loop can AND over the adapters; an empty adapter map leaves it
            // true.
            d_2.c = true
            val adapterStatusMap = initializationStatus.adapterStatusMap
            for ((_, value) in adapterStatusMap) {
                // ready only while every adapter reports READY
                d_2.c = d_2.c && "READY" == value.initializationState.name
            }
        }
    } catch (e: IllegalStateException) {
        // status not available; the ready flag is left as it is
    }
    d_2.d = false
}
