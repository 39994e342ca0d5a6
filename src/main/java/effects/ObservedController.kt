package effects

/** A pinnable lazy list item (app.callbacks.DispatchLambda 17, R8's J.D_2): DisposeAction kind 3 marks it disposed ([f]). */
class ObservedController {
    @JvmField
    var f: Boolean = false
}
