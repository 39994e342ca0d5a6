package app.media

import app.chart.ui.BackgroundPanel
import app.editor.overlay.SelectableItemModel
import app.output.OutputFileState

/**
 * The outputs list row's click (BackgroundPanel.SelectableItem, kind 9): outside the selection mode (the list's isLoading, as its
 * toolbar reads it) the row's video opens (OutputFileState.select); in it, the row's selection flips.
 */
class ItemAction(@Suppress("UNUSED_PARAMETER") kind: Int, val owner: BackgroundPanel, val item: SelectableItemModel) : () -> Unit {
    override fun invoke() {
        val state = owner.host as OutputFileState
        if (state.isLoading.value) {
            state.select(item)
        } else {
            item.selected.setValue(!item.selected.value)
        }
    }
}
