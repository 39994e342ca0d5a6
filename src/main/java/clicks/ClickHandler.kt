package clicks

import app.editor.ui.TextContainerUtils
import app.filter.FilterAction

/** The click of a text toolbar's option tile (LazyItemRenderer kind 8, kind 1): hands the tapped entry to the toolbar. */
class ClickHandler(val owner: Any?, val item: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (owner as TextContainerUtils).onOptionClick(item as FilterAction)
    }
}
