package app.tools

import androidx.compose.material3.Text
import f0.compose
import f0.r_2

/** A slider whose indicator (ComposeContentLambda 5, with the slider's value state) shows its value. */
class ValueSlider {
    /** The value as whole-number text, as the text panel's sliders show theirs (ValueTextLambda). */
    fun indicator(value: Float, composer: r_2, changed: Int) = composer.compose(changed) { Text(value.toInt().toString()) }
}
