package app.actions

/** A click that calls the callback it was given (the picker screen's all-files banner; kind 8 of its lambdas). */
class CallbackAction(@JvmField val kind: Int, private val callback: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
