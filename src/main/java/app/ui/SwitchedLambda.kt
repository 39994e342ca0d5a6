package app.ui

import app.editor.ui3.EditorPanel
import app.export.ui.LabelItem
import model.ToggleItem

/**
 * The click of a list row, picked by [kind]: 2 and 3 hand the row's colour or gradient to the
 * select callback (SelectableItemContent); 5 and 14 flip a toggle row's state (LazyItemRenderer's
 * toggle rows; [first] is the ToggleItem); 16 hands a label card's entry to its panel's quick action.
 */
class SwitchedLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2, 3 -> (first as (Any?) -> Any?)(second)
            5, 14 -> {
                val checked = (first as ToggleItem).checked
                checked.value = !checked.value
            }
            else -> (first as EditorPanel).onQuickAction(second as LabelItem)
        }
    }
}
