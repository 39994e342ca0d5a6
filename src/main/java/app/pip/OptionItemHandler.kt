/*
 * Passes the given FilterAction to the PipEditor held by the holder; handleButtonItem only acts on
 * the add-overlay item.
 */
package app.pip

import app.filter.FilterAction
import editor.compose.EditorPanelHolder

class OptionItemHandler(private val kind: Int, private val owner: EditorPanelHolder): Function1<FilterAction, Unit>
{
    override fun invoke(optionItem: FilterAction)
    {
        val pipEditor = owner.value as PipEditor

        pipEditor.handleButtonItem(optionItem)
    }
}
