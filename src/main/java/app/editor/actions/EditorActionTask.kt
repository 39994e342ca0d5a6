package app.editor.actions

import android.os.Handler
import clicks.ClickGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The editor's click actions: a view model's click as (kind, the clicked item or action, the view model), run by invoke
 * (EffectSelectorViewModel 16, EffectSelectionViewModel 14, AdjustFilterController 19); the kinds' bodies are in no file,
 * so invoke runs an action that is a function; plus the statics the editor tool menu calls (StickerViewModel).
 */
class EditorActionTask(val kind: Int = 0, val arg: Any? = null, val owner: Any? = null) : () -> Unit {
    override fun invoke() {
        (arg as? Function0<*>)?.invoke()
    }

    companion object {
        /** Lets the next click through after [delayMs]: the click guard's reset, posted on [handler]. */
        @JvmStatic
        fun postReset(handler: Handler, delayMs: Long): Boolean = handler.postDelayed({ ClickGuard.isBusy = false }, delayMs)

        /** CoroutineScope(context + job); the compiled call passes the dispatcher as the receiver and the argument of plus. */
        @JvmStatic
        fun createScope(receiver: CoroutineContext, context: CoroutineContext, job: Job): CoroutineScope = CoroutineScope(context + job)
    }
}
