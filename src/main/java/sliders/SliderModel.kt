package sliders

import app.state.ObservableValue
import kotlin.math.roundToInt

/** An axis slider of the chart detail (BackgroundPanel.renderDetail, kind 12): its value, its range and the value as its row shows it. */
class SliderModel(initial: Float, val range: ClosedFloatingPointRange<Float> = 0f..1f) {
    val valueFlow = ObservableValue(initial)

    /** The value to two decimals, e.g. 0.456 shows as 0.46. */
    fun display(value: Float): Any = (value * 100).roundToInt() / 100f
}
