// Stands in for Compose's EditingBuffer, EditCommand and TextFieldValue under the names PaywallScreen uses.
package textinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue

/** Compose's editing buffer: its text, selection and composition. */
class EditBuffer(val buffer: EditingBuffer) {
    val text: String get() = buffer.toString()
    val selectionStart: Int get() = EditingAccess.selectionStart(buffer)
    val selectionEnd: Int get() = EditingAccess.selectionEnd(buffer)

    fun composition(): TextRange? =
        if (EditingAccess.hasComposition(buffer)) TextRange(EditingAccess.compositionStart(buffer), EditingAccess.compositionEnd(buffer)) else null
}

/** One of Compose's edit commands. */
class EditOperation(val command: EditCommand) {
    fun applyTo(buffer: EditBuffer) = command.applyTo(buffer.buffer)

    override fun toString(): String = command.toString()
}
