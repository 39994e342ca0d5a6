/*
 * Applies one value from a border control to the border settings of the toolbar's text model,
 * choosing by variant between width, solid color, gradient segment and opacity. Picking a color or
 * a gradient sets the selection type to ColorAsset, gives a zero-width border a width of 10f and
 * resets opacity to 100f. Width and opacity values apply only while the selection type is not
 * None. Every branch ends by invoking the change callback.
 */
package app.panel

import app.model2.AbsoluteVerticalSegment
import app.model2.ColorModel
import editor.textstyle.TextStyleToolbar
import model.ColorSelectionType

class TextStyleCallback(
    private val variant: Int,
    private val toolbar: TextStyleToolbar
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val value = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.borderUIModel.selectionType.value != ColorSelectionType.None)
                    // Width goes through setBorderWidth rather than being written to the model
                    // field directly, in the same way as the color branches.
                    toolbar.textContainerUtils.setBorderWidth(value)
                toolbar.onChangedCallback.invoke()
            }
            1 -> {
                val color = p1 as ColorModel
                toolbar.textContainerUtils.textModel.value.borderUIModel.selectionType.value = ColorSelectionType.ColorAsset
                toolbar.textContainerUtils.setBorderColor(color)
                toolbar.textContainerUtils.setBorderGradient(AbsoluteVerticalSegment())
                // Only an exact 0f width is replaced: 0f becomes 10f, while a width of 4f stays
                // 4f.
                if (toolbar.textContainerUtils.textModel.value.borderUIModel.width.value == 0f)
                    toolbar.textContainerUtils.setBorderWidth(10f)
                // Opacity is reset on every color pick, so a border left at opacity 0f becomes
                // 100f again.
                toolbar.textContainerUtils.setBorderOpacity(100f)
                toolbar.onChangedCallback.invoke()
            }
            2 -> {
                val ids = p1 as AbsoluteVerticalSegment
                toolbar.textContainerUtils.textModel.value.borderUIModel.selectionType.value = ColorSelectionType.ColorAsset
                toolbar.textContainerUtils.setBorderColor(ColorModel())
                toolbar.textContainerUtils.setBorderGradient(ids)
                if (toolbar.textContainerUtils.textModel.value.borderUIModel.width.value == 0f)
                    toolbar.textContainerUtils.setBorderWidth(10f)
                toolbar.textContainerUtils.setBorderOpacity(100f)
                toolbar.onChangedCallback.invoke()
            }
            else -> {
                val value = p1 as Float
                if (toolbar.textContainerUtils.textModel.value.borderUIModel.selectionType.value != ColorSelectionType.None)
                    toolbar.textContainerUtils.setBorderOpacity(value)

                toolbar.onChangedCallback.invoke()
            }
        }
    }
}
