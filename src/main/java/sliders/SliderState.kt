package sliders

import app.state.ObservableValue

/**
 * A slider of WatermarkPanel's adjust panel (kind 13): its width in pixels, its bounds and its
 * value, which update moves (syncSliders).
 */
class SliderState(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val width: Int,
    @JvmField val min: Int,
    @JvmField val max: Int,
    value: Float,
    @Suppress("UNUSED_PARAMETER") flags: Int
) {
    @JvmField val value = ObservableValue(value)

    fun update(newValue: Float) {
        value.value = newValue
    }
}
