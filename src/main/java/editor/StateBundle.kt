package editor

/** A captured bundle (app.callbacks.DispatchLambda 9): an inner bundle whose state takes an attachment's kind, and a screen model. */
class StateBundle(val inner: Any?, val state: Any?, val model: Any?)
