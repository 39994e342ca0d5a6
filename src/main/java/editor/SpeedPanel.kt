package editor

/** The speed panel's option row holder (app.callbacks.DispatchLambda 4): [cache] is its mode state (a TaggedWrapper, whose target is the mode). */
class SpeedPanel(@JvmField var cache: Any?)
