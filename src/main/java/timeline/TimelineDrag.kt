package timeline

/** A drag on the timeline (app.denoise.ComposeLambda kind 18): the state whose offset it moves. */
class TimelineDrag(val state: TimelineState)
