package app.editor.rename

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.drafts.RenameState
import app.editor.ui.AnnotationLoader

/** The rename dialog's dismiss (kind 2): hides the keyboard and closes the dialog unchanged. */
class DismissRenameAction(val kind: Int, val owner: AnnotationLoader, val keyboard: SoftwareKeyboardController?) : () -> Any? {
    override fun invoke(): Any? {
        keyboard?.hide()
        (owner.state as RenameState).visible.value = false
        return Unit
    }
}
