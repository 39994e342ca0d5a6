/*
 * Applies one value from a fill control to the text color settings of the toolbar's text model,
 * choosing by variant between a solid color, a gradient segment and opacity. The color and
 * gradient branches set the selection type to ColorAsset. Opacity is stored only when that type is
 * not None, and each branch then invokes the change callback.
 */
package app.panel

import app.model2.AbsoluteVerticalSegment
import app.model2.ColorModel
import editor.textstyle.TextStyleToolbar
import model.ColorSelectionType

class TextFillCallback(
    private val variant: Int,
    private val toolbar: TextStyleToolbar
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val color = p1 as ColorModel
                toolbar.textContainerUtils.textModel.value.textColorUIModel.selectionType.value = ColorSelectionType.ColorAsset
                toolbar.textContainerUtils.setFillColor(color)
                // In both color branches the clear runs before setFillGradient, so the new segment
                // is always set on a cleared fill gradient.
                toolbar.textContainerUtils.clearFillGradient()
                toolbar.textContainerUtils.setFillGradient(AbsoluteVerticalSegment())
                toolbar.onChangedCallback.invoke()
            }
            1 -> {
                val value = p1 as AbsoluteVerticalSegment
                toolbar.textContainerUtils.textModel.value.textColorUIModel.selectionType.value = ColorSelectionType.ColorAsset
                toolbar.textContainerUtils.setFillColor(ColorModel())
                toolbar.textContainerUtils.clearFillGradient()
                toolbar.textContainerUtils.setFillGradient(value)
                toolbar.onChangedCallback.invoke()
            }
            else -> {
                val value = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.textColorUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.textModel.value.textColorUIModel.opacity.value = value

                toolbar.onChangedCallback.invoke()
            }
        }

    }
}
