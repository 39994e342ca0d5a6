package recompose

import app.editor.ui.TextContainerUtils
import app.model2.ColorModel
import app.model2.GradientModel
import model.ColorSelectionType
import ui.colorpicker.ColorPicker

/** Recompose block of ColorPicker.show: re-runs it with the stored arguments and the caller's flags. */
class ShowRecompose(
    owner: ColorPicker,
    utils: TextContainerUtils,
    showPanel: Boolean,
    selectedColor: ColorModel?,
    selectedGradient: GradientModel?,
    type: ColorSelectionType,
    updateSelectedColor: (ColorModel) -> Unit,
    updateSelectedGradient: (GradientModel) -> Unit,
    onSelectChanged: (() -> Unit)?,
    changed: Int,
    defaults: Int,
) : app.editor2.PanelRecompose(changed, { c, f ->
    owner.show(utils, showPanel, selectedColor, selectedGradient, type, updateSelectedColor, updateSelectedGradient, onSelectChanged, c, f, defaults)
})
