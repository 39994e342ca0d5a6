package refs

/** A captured value (the speed slider's panel state, app.callbacks.DispatchLambda 3) that a lambda reads through [ref]. */
class CapturedRef(@JvmField var ref: Any?)
