package slider

/** A drawn slider's measures: its width, thumb, and tick marks (DispatchLambda kind 1). */
class SliderDimensions(
    val width: Float,
    val thumbSize: Float,
    val thumbRadius: Float,
    val showTicks: Boolean,
    val tickCount: Int,
    val tickSpacing: Float,
    val tickHeight: Float,
)
