/*
 * Forwards a picked color or gradient to the panel, then pushes the current color and gradient
 * into the annotationLoader's two holders. The value that was not passed in is read from the
 * loader: viewModel supplies the gradient and cache supplies the color.
 */
package app.gradient

import app.editor2.ColorPickerPanel
import app.model2.ColorModel
import app.model2.GradientModel

// Kind 0 reacts to a color change, any other kind to a gradient change
class ModelUpdateAction(
    val colorPickerPanel: ColorPickerPanel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the argument's type does not match kind.
                val colorModel = p1 as ColorModel
                colorPickerPanel.onColorChanged(colorModel)
                val annotationLoader = colorPickerPanel.annotationLoader
                val gradientModel =
                    annotationLoader.viewModel as GradientModel
                annotationLoader.activeIds.setValue(colorModel)
                annotationLoader.descriptorResolver.setValue(gradientModel)
            }

            else -> {
                val gradientModel = p1 as GradientModel
                colorPickerPanel.onGradientChanged(gradientModel)
                val annotationLoader = colorPickerPanel.annotationLoader
                val colorModel = annotationLoader.cache as ColorModel
                annotationLoader.activeIds.setValue(colorModel)
                annotationLoader.descriptorResolver.setValue(gradientModel)
            }
        }
    }
}
