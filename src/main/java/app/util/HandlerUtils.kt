package app.util

import android.widget.Toast
import app.host.ActivityHost

/** Main-thread helpers of the editor's menu actions. */
object HandlerUtils {
    /** Shows [text] as a toast over [host]'s screen; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    fun showToast(host: ActivityHost, text: String, duration: Int) {
        Toast.makeText(host.getContext(), text, duration).show()
    }
}
