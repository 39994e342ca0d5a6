package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The editor's confirm and preview dialogs (EditorContext kind 22, while its view model shows them): an OK that closes them. */
object DialogComposables {
    @Composable
    fun ShowConfirmDialog(onDismiss: () -> Unit) {
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onDismiss) { Text("OK") } })
    }

    @Composable
    fun ShowDialogPreview() {
        AlertDialog(onDismissRequest = {}, confirmButton = {})
    }
}
