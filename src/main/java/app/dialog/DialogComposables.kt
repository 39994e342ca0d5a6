package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import f0.compose

/** The editor's confirm and preview dialogs (EditorContext kind 22, while its view model shows them): an OK that closes them. */
object DialogComposables {
    /** The components the audio extraction error dialog draws its icon and texts with (MultiLambda kind 6). */
    val renderer = app.chart.ComposeComponents(0)

    @Composable
    fun ShowConfirmDialog(onDismiss: () -> Unit) {
        AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onDismiss) { Text("OK") } })
    }

    @Composable
    fun ShowDialogPreview() {
        AlertDialog(onDismissRequest = {}, confirmButton = {})
    }

    /** The dialog in compiled form, as its restart (MultiLambda kind 7) draws it: the preview. */
    fun content(changed: Int, composer: f0.r_2) = composer.compose(changed) { ShowDialogPreview() }
}
