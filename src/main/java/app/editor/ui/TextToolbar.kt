package app.editor.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The text toolbar as WatermarkPanel.renderToolbar builds it under the name TextContainerUtils: its
 * options and the add, edit, delete and close callbacks (no caller tells when it calls them). It draws
 * the options in a row.
 */
class TextToolbar(
    val options: List<Any?>,
    val onAdd: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val onClose: () -> Unit,
) {
    @Composable
    fun show() = Row { options.forEach { Text(it.toString()) } }
}

fun TextContainerUtils(options: List<Any?>, onAdd: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onClose: () -> Unit) =
    TextToolbar(options, onAdd, onEdit, onDelete, onClose)
