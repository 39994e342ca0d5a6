package pointer

/** A press on the media view: where it landed, as packed offset bits (DispatchLambda kind 3). */
class PressEvent(val position: Long)
