// Stands in for Compose material's SliderKt (R8 name Y.X0_2): b is Slider(value, onValueChange,
// modifier, enabled, valueRange, steps, onValueChangeFinished, colors) in its compiled form (the
// default mask's bit 8 leaves enabled at its default, true).
package Y

import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.ui.Modifier
import f0.compose
import f0.r_2

object X0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        value: Float, onValueChange: (Any?) -> Any?, modifier: Modifier, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChangeFinished: (() -> Any?)?,
        colors: SliderColors, composer: r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        Slider(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            enabled = if ((default and 8) != 0) true else enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished?.let { { it() } },
            colors = colors
        )
    }
}
