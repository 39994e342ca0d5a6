package flow

/** A source whose current value the editor reads (DispatchCallable kind 1). */
interface FlowSource {
    fun current(): Any?
}

/** Resolves a source's current value to what it stands for; a plain value stands for itself. */
object FlowResolver {
    fun resolve(value: Any?): Any? = value
}
