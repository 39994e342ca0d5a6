package axis

import app.chart.ui.BackgroundPanel
import sliders.SliderModel

/** A chart axis slider's move (BackgroundPanel.renderDetail): axis 0 sets the x slider's value (second), 1 the y slider's (third). */
class AxisValueHandler(val owner: BackgroundPanel, val axis: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val model = (if (axis == 0) owner.second else owner.third) as SliderModel
        model.valueFlow.value = (value as Number).toFloat()
        return Unit
    }
}
