package slider

import app.state.ObservableValue
import kotlin.math.roundToInt

/** A slider that snaps to steps of [stepWidth] (LambdaDispatcher kind 2): its thumb offset and picked step. */
class StepSlider(@JvmField val segmentCount: Int, @JvmField val stepWidth: Float) {
    @JvmField val offset = ObservableValue(0f)
    @JvmField val selectedIndex = ObservableValue(0)

    /** The step nearest [x], at most [maxIndex]. */
    fun indexAt(x: Float, maxIndex: Int): Int = (x / stepWidth).roundToInt().coerceIn(0, maxIndex)
}
