package app.gestures

import app.state.ObservableValue

/** A vertical drag (ComposeContentLambda 10, the onDrag of PathPointerHandler's last kind): the state it moves. */
class DragController(@JvmField val dragState: DragState)

/** The drag's position held within bounds, and the pair (1, position over the screen's height) posted on each move. */
class DragState(
    @JvmField var position: Float,
    @JvmField val bounds: DragBounds,
    @JvmField val updates: ObservableValue<Pair<Float, Float>>,
)

/** The drag's range: its start and end. */
class DragBounds(@JvmField val start: Float, @JvmField val end: Float)
