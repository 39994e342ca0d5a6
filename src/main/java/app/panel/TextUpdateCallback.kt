/*
 * Applies one shadow setting of a text style from a passed value, choosing the setting by the
 * branch number fixed at construction, then notifies the toolbar through onChangedCallback. The
 * value is cast to the type the branch expects, so a value of the wrong type throws
 * ClassCastException.
 */
package app.panel

import app.model2.ColorModel
import app.model2.GradientModel
import editor.textstyle.TextStyleToolbar
import model.ColorSelectionType

class TextUpdateCallback(
    @JvmField val holder: TextStyleToolbar,
    @JvmField val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Branches 0, 1 and 3 and the default (blur radius, Y offset, X offset, opacity) change
        // nothing while the shadow's selection type is None, yet they still call
        // onChangedCallback.
        when (branch) {
            0 -> {
                val blurRadius = value as Float
                val container = holder.textContainerUtils
                if (container.textModel.value.shadowUIModel.colorSelectionType.value != ColorSelectionType.None) {
                    container.textModel.value.shadowUIModel.blurRadius.value = blurRadius
                }
                holder.onChangedCallback()
            }
            1 -> {
                val offsetY = value as Float
                val container = holder.textContainerUtils
                if (container.textModel.value.shadowUIModel.colorSelectionType.value != ColorSelectionType.None) {
                    container.textModel.value.shadowUIModel.offsetY.value = offsetY
                }
                holder.onChangedCallback()
            }
            2 -> {
                // Picking a solid colour or a gradient switches the type to ColorAsset and resets
                // the other one to a default model, so only one of the two carries a value.
                val color = value as ColorModel
                val container = holder.textContainerUtils
                container.textModel.value.shadowUIModel.colorSelectionType.value = ColorSelectionType.ColorAsset
                container.setTextColor(color)
                container.setGradient(GradientModel())
                // An opacity of exactly 0 is raised to 100 when a colour is picked; any other
                // opacity is kept as it is.
                if (container.textModel.value.shadowUIModel.opacity.value == 0f) {
                    container.setOpacity(100f)
                }
                holder.onChangedCallback()
            }
            3 -> {
                val offsetX = value as Float
                val container = holder.textContainerUtils
                if (container.textModel.value.shadowUIModel.colorSelectionType.value != ColorSelectionType.None) {
                    container.textModel.value.shadowUIModel.offsetX.value = offsetX
                }
                holder.onChangedCallback()
            }
            4 -> {
                val gradient = value as GradientModel
                val container = holder.textContainerUtils
                container.textModel.value.shadowUIModel.colorSelectionType.value = ColorSelectionType.ColorAsset
                container.setTextColor(ColorModel())
                container.setGradient(gradient)
                if (container.textModel.value.shadowUIModel.opacity.value == 0f) {
                    container.setOpacity(100f)
                }
                holder.onChangedCallback()
            }
            else -> {
                // Any branch number other than 0 to 4 lands here and treats the value as an
                // opacity.
                val opacity = value as Float
                val container = holder.textContainerUtils
                if (container.textModel.value.shadowUIModel.colorSelectionType.value != ColorSelectionType.None) {
                    container.setOpacity(opacity)
                }
                holder.onChangedCallback()
            }
        }
    }
}
