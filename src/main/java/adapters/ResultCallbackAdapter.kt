package adapters

import kotlin.jvm.functions.Function1

/** The outputs' delete result (ActionDispatcher kind 17): hands the Boolean it is given to [callback]; [kind] names the merged lambda's case. */
class ResultCallbackAdapter(val kind: Int, val callback: (Boolean) -> Unit) : Function1<Any, Any> {
    override fun invoke(result: Any): Any {
        callback(result as Boolean)
        return Unit
    }
}
