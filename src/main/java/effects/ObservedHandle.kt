package effects

/** A lazy list item's cached content (app.callbacks.DispatchLambda 16, R8's J.t_2): DisposeAction kind 1 drops [d] as the item leaves. */
class ObservedHandle {
    @JvmField
    var d: Any? = null
}
