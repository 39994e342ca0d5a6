/*
 * Lets one class serve both list callbacks. Kind 0 casts the value to GradientModel for
 * updateSelectedGradient; any other kind casts it to ColorModel for updateSelectedColor, so a
 * mismatched value throws ClassCastException.
 */
package ui.colorpicker

import app.model2.ColorModel
import app.model2.GradientModel

/**
 * Forwards a panel's edited selection back to the picker owner.
 */
class SelectedValueForwarder(
    val owner: ColorPicker,
    val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val gradient = value as GradientModel
                owner.updateSelectedGradient(gradient)
            }
            else -> {
                val color = value as ColorModel
                owner.updateSelectedColor(color)
            }
        }
    }
}
