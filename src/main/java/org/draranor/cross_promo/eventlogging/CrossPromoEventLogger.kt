package org.draranor.cross_promo.eventlogging

import android.content.Context
import android.os.Bundle

/**
 * Receives the cross-promo display, install and open events that Utils builds.
 */
interface CrossPromoEventLogger {
    fun onLogCrossPromoEvent(context: Context, eventName: String, params: Bundle)
}
