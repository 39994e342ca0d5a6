package app.editor.actions

import android.os.Handler
import clicks.ClickGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The editor's click actions; here only the statics the editor tool menu calls (StickerViewModel). */
class EditorActionTask {
    companion object {
        /** Lets the next click through after [delayMs]: the click guard's reset, posted on [handler]. */
        @JvmStatic
        fun postReset(handler: Handler, delayMs: Long): Boolean = handler.postDelayed({ ClickGuard.isBusy = false }, delayMs)

        /** CoroutineScope(context + job); the compiled call passes the dispatcher as the receiver and the argument of plus. */
        @JvmStatic
        fun createScope(receiver: CoroutineContext, context: CoroutineContext, job: Job): CoroutineScope = CoroutineScope(context + job)
    }
}
