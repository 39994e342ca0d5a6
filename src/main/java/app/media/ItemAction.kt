package app.media

import app.chart.ui.BackgroundPanel
import app.editor.overlay.SelectableItemModel

/** The outputs list row's click (BackgroundPanel.SelectableItem, kind 9): the row's selection flips. */
class ItemAction(@Suppress("UNUSED_PARAMETER") kind: Int, val owner: BackgroundPanel, val item: SelectableItemModel) : () -> Unit {
    override fun invoke() {
        item.selected.setValue(!(item.selected.getValue() as Boolean))
    }
}
