package slider

/** A step slider's drag state (LambdaDispatcher kind 2): the slider it moves and the callback told of the picked step. */
class SliderState(@JvmField val target: Any?, @JvmField val callback: Any?)
