package collector

import android.os.Bundle
import bridge.AndroidInterfaceHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands analytics events on to Firebase Analytics through the registered activity.
 */
class InfoCollector(val kind: Int) {
    fun log(eventName: String, params: Bundle) {
        val androidInterface = AndroidInterfaceHolder.androidInterface ?: return
        FirebaseAnalytics.getInstance(androidInterface.activity).logEvent(eventName, params)
    }
}
