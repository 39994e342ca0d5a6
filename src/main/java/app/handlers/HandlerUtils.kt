package app.handlers

import android.os.Handler
import android.widget.Toast
import app.editor.actions.EditorActionTask
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import app.host.ActivityHost
import app.slider.defaults.DisplayUtils

/** Handler helpers. */
object HandlerUtils {
    /** Posts an empty message to [handler] after [delayMillis], so its looper wakes then. */
    @JvmStatic fun postDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({}, delayMillis)
    }

    /** EditorActionLambda's click guards' release: their flag (DisplayUtils.clickInProgress) clears after [delayMillis]. */
    fun runDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({ DisplayUtils.clickInProgress = false }, delayMillis)
    }

    /** TaskDispatcher kind 6's guard on the blur update: its flag (DisplayUtils.initialized) clears after [delayMillis]. */
    fun scheduleDelayed(handler: Handler, delayMillis: Long) {
        handler.postDelayed({ DisplayUtils.initialized = false }, delayMillis)
    }

    /** [unlockTapAfter] under the name OverlayPresenter's menu clicks call. */
    fun releaseClickLockDelayed(handler: Handler, delayMillis: Long) = handler.unlockTapAfter(delayMillis)

    /** The same, under the name the timeline's taps (TimelineEventHandler) call. */
    fun scheduleUnlock(handler: Handler, delayMillis: Long) = handler.unlockTapAfter(delayMillis)

    /** HandlerScheduler.schedule (releases ClickGuard), as the beat editor's clicks (PathUpdateTask) call it. */
    fun scheduleRelease(handler: Handler, delayMillis: Long) = timing.HandlerScheduler.schedule(handler, delayMillis)

    /** EditorActionTask.createScope, under the name the timeline's drag end (TimelineEventHandler) calls. */
    fun createScope(receiver: CoroutineContext, context: CoroutineContext, job: Job) = EditorActionTask.createScope(receiver, context, job)

    /** Shows [text] as a toast over [host]'s screen; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    @JvmStatic fun showToast(host: ActivityHost, text: String, duration: Int) {
        Toast.makeText(host.getContext(), text, duration).show()
    }
}

/** Releases the click lock (DisplayUtils.isClickLocked) [delayMillis] after now, as the filter sheet's toolbar does after a tap. */
fun Handler.unlockTapAfter(delayMillis: Long) {
    postDelayed({ DisplayUtils.isClickLocked = false }, delayMillis)
}
