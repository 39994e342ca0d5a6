package timing

import android.os.Handler
import clicks.ClickGuard

/** Lets the next click through [delayMillis] after now, on [handler] (MultiCaseLambda kind 6's click guard). */
object HandlerScheduler {
    fun schedule(handler: Handler, delayMillis: Long) = handler.postDelayed({ ClickGuard.locked = false }, delayMillis)
}
