package ui.colorpicker

import types.FillMode

/**
 * Click action of the picker: selects the Solid or Gradient tab, or forwards the
 * selection-changed callback.
 */
class SelectionAction(
    val owner: ColorPicker,
    val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Kinds 0 and 1 throw if fillMode is not O3.a_2; any other kind calls onSelectChanged, if
        // set.
        when (kind) {
            // solid tab
            0 -> (owner.textContainerUtils.fillMode as O3.a_2).c(FillMode.Solid)
            // gradient tab
            1 -> (owner.textContainerUtils.fillMode as O3.a_2).c(FillMode.Gradient)
            // selection changed
            else -> owner.onSelectChanged?.invoke()
        }
    }
}
