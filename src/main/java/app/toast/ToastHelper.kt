package app.toast

import app.handlers.HandlerUtils
import app.host.ActivityHost

/** HandlerUtils' toast under the name TaskCoroutine kind 24 shows "Can't add in this area" by. */
object ToastHelper {
    fun show(host: ActivityHost, text: String, duration: Int) = HandlerUtils.showToast(host, text, duration)
}
