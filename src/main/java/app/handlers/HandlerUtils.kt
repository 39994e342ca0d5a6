package app.handlers

import android.os.Handler

/** Handler helpers. */
object HandlerUtils {
    /** Posts an empty message to [handler] after [delayMillis], so its looper wakes then. */
    fun postDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({}, delayMillis)
    }
}
