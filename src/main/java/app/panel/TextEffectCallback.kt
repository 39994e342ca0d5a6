/*
 * Routes one value from a text-style control into the label settings of the toolbar's text model,
 * with the setting chosen by the variant fixed at construction. The Float variants write only
 * while the label's selection type is not None. The color and gradient variants set that type to
 * ColorAsset, so a Float sent to a None label is dropped. Every branch then invokes the toolbar's
 * change callback, even when nothing was written.
 */
package app.panel

import app.model2.AbsoluteVerticalSegment
import app.model2.ColorModel
import editor.textstyle.TextStyleToolbar
import model.ColorSelectionType

/**
 * The variant decides how invoke casts its argument, and a null or mismatched argument throws
 * before any state changes.
 */
class TextEffectCallback(
    private val variant: Int,
    private val toolbar: TextStyleToolbar
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val value = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.textModel.value.labelUIModel.fontSize.value = value
                toolbar.onChangedCallback.invoke()
            }
            1 -> {
                val valueX = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.textModel.value.labelUIModel.spacing.value = valueX
                toolbar.onChangedCallback.invoke()
            }
            2 -> {
                val color = p1 as ColorModel
                // Marking the label ColorAsset opens the guard that the Float branches check, and
                // the gradient is then replaced by a default-constructed segment.
                toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value = ColorSelectionType.ColorAsset
                toolbar.textContainerUtils.setLabelColor(color)
                toolbar.textContainerUtils.setLabelGradient(AbsoluteVerticalSegment())
                toolbar.onChangedCallback.invoke()
            }
            3 -> {
                val valueW = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.textModel.value.labelUIModel.lineHeight.value = valueW
                toolbar.onChangedCallback.invoke()
            }
            4 -> {
                val valueY = p1 as AbsoluteVerticalSegment
                toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value = ColorSelectionType.ColorAsset
                // This mirrors variant 2: the color is reset to a fresh ColorModel and the given
                // segment becomes the gradient.
                toolbar.textContainerUtils.setLabelColor(ColorModel())
                toolbar.textContainerUtils.setLabelGradient(valueY)
                toolbar.onChangedCallback.invoke()
            }
            else -> {
                val valueV = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.labelUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.textModel.value.labelUIModel.opacity.value = valueV
                toolbar.onChangedCallback.invoke()
            }
        }
    }
}
