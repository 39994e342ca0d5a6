package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import f0.compose
import f0.r_2

/** A dialog of a title and an optional message, its confirm in the accent colour, its dismiss beside it (the picker's grant dialog). */
class ConfirmDialog {
    @Suppress("UNUSED_PARAMETER")
    fun show(title: String, message: String?, accent: Color, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: r_2, changed: Int) =
        composer.compose(0) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onConfirm() }) { Text("OK", color = accent) } },
                dismissButton = { TextButton({ onDismiss() }) { Text("Cancel") } },
                title = { Text(title) },
                text = message?.let { { Text(it) } },
            )
        }

    companion object {
        @JvmField
        val instance = ConfirmDialog()
    }
}
