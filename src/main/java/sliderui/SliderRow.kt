package sliderui

import androidx.compose.material3.Slider
import androidx.compose.ui.Modifier
import f0.compose
import sliders.SliderModel

/** An axis slider row (BackgroundPanel.renderDetail): the model's value on its range; a move goes to onChange, the release to onFinished. */
class SliderRow(val model: SliderModel, val onChange: (Any?) -> Any?, val onFinished: () -> Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun render(modifier: Modifier, composer: f0.r_2, changed: Int) = composer.compose(0) {
        Slider(
            value = model.valueFlow.value,
            onValueChange = { onChange(it) },
            modifier = modifier,
            valueRange = model.range,
            onValueChangeFinished = { onFinished() },
        )
    }
}
