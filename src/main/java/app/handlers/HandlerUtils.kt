package app.handlers

import android.os.Handler
import android.widget.Toast
import app.host.ActivityHost

/** Handler helpers. */
object HandlerUtils {
    /** Posts an empty message to [handler] after [delayMillis], so its looper wakes then. */
    fun postDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({}, delayMillis)
    }

    /** Frees the editor's click guard (DisplayUtils.isClickLocked) after [delayMillis] on [handler]'s looper (OverlayPresenter). */
    fun releaseClickLockDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({ app.slider.defaults.DisplayUtils.isClickLocked = false }, delayMillis)
    }

    /** Shows [text] as a toast over [host]'s screen; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    fun showToast(host: ActivityHost, text: String, duration: Int) {
        Toast.makeText(host.getContext(), text, duration).show()
    }
}
