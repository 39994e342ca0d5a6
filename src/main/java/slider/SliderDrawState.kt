package slider

/** What a slider's track is drawn from: its measures, the track's stroke width and its height, centred (DispatchLambda kind 1). */
class SliderDrawState(val dimensions: SliderDimensions, val trackWidth: Float, val height: Float) {
    fun centerY(): Float = height / 2
}
