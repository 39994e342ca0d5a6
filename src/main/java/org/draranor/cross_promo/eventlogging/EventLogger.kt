package org.draranor.cross_promo.eventlogging

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The logger CrossPromoAd uses: hands each cross-promo display, install and open event to
 * analytics under the name and parameters Utils built.
 */
class EventLogger : CrossPromoEventLogger {
    override fun onLogCrossPromoEvent(context: Context, eventName: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
