package app.lambda

/** A node that LambdaDispatcher kind 1 accepts, handing its [file] on to the captured dispatcher. */
class DelegatableAudioFormat(@JvmField val file: Any?)
