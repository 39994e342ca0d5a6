/*
 * Runs one of two startup jobs on invoke, chosen by id. Ids 0 and 1 take the same path: they claim
 * a process-wide flag under DisplayUtils.lock, then run the owner's source action and post to a
 * main-looper Handler with 250. Any other id asks BillingController for a billing manager bound to
 * the application context.
 */
package app.init

import app.billing2.BillingController
import app.handlers.HandlerUtils
import bridge.AndroidInterfaceHolder
import app.slider.defaults.DisplayUtils
import app.ui4.ScreenHolder
import android.os.Handler
import android.os.Looper

class InitTask(
    val owner: ScreenHolder,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                // The startup action runs only once per process
                synchronized(DisplayUtils.lock) {
                    // The check and the set happen under one lock, so when invokes race only the
                    // first gets past; later ones return before the action.
                    if (DisplayUtils.initialized) return
                    DisplayUtils.initialized = true
                }

                owner.source.action()
                HandlerUtils.postDelayed(Handler(Looper.getMainLooper()), 250)
            }
            1 -> {
                // The startup action runs only once per process
                synchronized(DisplayUtils.lock) {
                    if (DisplayUtils.initialized) return
                    DisplayUtils.initialized = true
                }

                owner.source.action()
                HandlerUtils.postDelayed(Handler(Looper.getMainLooper ()), 250)
            }
            else -> {
                // Billing setup needs AndroidInterfaceHolder to hold an instance first, or this
                // throws.
                val androidInterface = AndroidInterfaceHolder.instance
                    ?: throw Exception("AndroidInterface not initialized")
                BillingController.getBillingManager(androidInterface.context.applicationContext)
            }
        }
    }
}
