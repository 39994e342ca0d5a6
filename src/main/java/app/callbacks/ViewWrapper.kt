package app.callbacks

/** TaggedWrapper (its speed panel form: target = the mode) under the name the speed options (DispatchLambda 4) read it by. */
typealias ViewWrapper = TaggedWrapper
