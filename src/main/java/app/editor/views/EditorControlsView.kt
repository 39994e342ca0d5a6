package app.editor.views

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.editor.state.SelectionState
import app.editor3.EditorViewModel
import f0.compose
import f0.r_2

/** The effects panel's controls (ComposeLambda kind 11): an open button while not editing, a close button while editing, each calling its lambda. */
@Suppress("UNUSED_PARAMETER")
class EditorControlsView(
    val editor: EditorViewModel,
    val selection: SelectionState,
    val onOpen: () -> Unit,
    val onValue: (Any?) -> Unit,
    val onClose: () -> Unit,
    val isEditing: Boolean,
) {
    fun Content(changed: Int, composer: r_2) = composer.compose(0) {
        Row {
            if (isEditing) TextButton(onClick = onClose) { Text("Close") } else TextButton(onClick = onOpen) { Text("Open") }
        }
    }
}
