package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import f0.compose
import f0.r_2

/** The export screen's confirm dialog (BackgroundPanel's export screen, kind 13): its confirm and its dismiss, each calling the action passed; no caller shows its text. */
@Suppress("UNUSED_PARAMETER")
class ConfirmDialog(kind: Int) {
    fun Content(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: r_2, changed: Int) = composer.compose(0) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton({ onConfirm() }) { Text("OK") } },
            dismissButton = { TextButton({ onDismiss() }) { Text("Cancel") } },
        )
    }
}
