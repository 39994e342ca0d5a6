package app.callbacks

import app.editor3.EditorViewModel

/**
 * An editor state action that EditorViewModel.dispatch runs. Kind 12 follows an edit made outside
 * the view model (the tool menu's updateSticker): the project's history takes it, and the duration
 * and undo/redo buttons follow (saveState).
 */
class RefreshCallback(val kind: Int) : (EditorViewModel) -> Unit {
    override fun invoke(editor: EditorViewModel) {
        when (kind) {
            12 -> editor.saveState()
        }
    }
}
