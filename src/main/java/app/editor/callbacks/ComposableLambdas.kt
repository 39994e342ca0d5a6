package app.editor.callbacks

import app.chart.ui.BackgroundPanel
import app.output.OutputFileState
import kotlin.coroutines.Continuation

/**
 * The outputs screen's collector of the purchase result (ToggleFlows.resultFlow), in compiled form
 * (continuation, owner, kind): kind 7 reloads the outputs list, as the refresh request (TaskCoroutine
 * kind 19) does.
 */
class ComposableLambdas(val completion: Continuation<*>?, val owner: Any?, val kind: Int) : (Any?, Continuation<Unit>?) -> Any? {
    override fun invoke(result: Any?, continuation: Continuation<Unit>?): Any? {
        ((owner as BackgroundPanel).outputState as OutputFileState).refresh()
        return Unit
    }
}
