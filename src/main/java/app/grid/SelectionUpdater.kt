/*
 * Rebuilds the picker's selection from a list of media by resetting the screen, then marking each
 * item and adding it to the carousel panel; update is a second name for the same call.
 */
package app.grid

import app.denoise.TaggedDelegate
import app.editor2.ColorPickerPanel
import media.MediaModel
import picker.BatchMode
import stateful.StateList as o_2
import viewmodel.MediaPickerViewModel

class SelectionUpdater(@JvmField val state: MediaPickerScreen) {
    /** refreshSelection under the name the picked media's apply (EditorTaskLambda 12, 13) calls. */
    fun update(selectedMedia: List<MediaModel>) = refreshSelection(selectedMedia)

    fun refreshSelection(selectedMedia: List<MediaModel>) {
        val viewModel = state.stateHolder as MediaPickerViewModel
        viewModel.selectionChannel.value = false
        state.resetState()
        val carousel = state.toolbar as ColorPickerPanel
        val model = viewModel.model
        selectedMedia.forEach { media ->
            val tagged = (carousel.delegate as TaggedDelegate).target as o_2<MediaModel>
            // In BATCH_MULTIPLE mode every item is marked selected; otherwise an item is marked
            // only if no carousel entry shares its filePath, and the list is reread on each pass
            // so items added earlier in the loop count.
            val shouldSelect = when (model.pickMode) {
                BatchMode.BATCH_MULTIPLE -> true
                else -> tagged.none { it.filePath == media.filePath }
            }
            media.selected.value = shouldSelect
            carousel.addItem(media, model)
        }
    }
}
