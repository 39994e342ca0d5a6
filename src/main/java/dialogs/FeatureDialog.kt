package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks whether to delete the feature [featureName]; the answer goes to Content's callback, and
 * dismissing the dialog answers no.
 */
class FeatureDialog(val featureName: String) {

    @Composable
    fun Content(onResult: (Boolean) -> Unit) {
        AlertDialog(
            onDismissRequest = { onResult(false) },
            title = { Text("Delete $featureName?") },
            confirmButton = { TextButton(onClick = { onResult(true) }) { Text("Delete") } },
            dismissButton = { TextButton(onClick = { onResult(false) }) { Text("Cancel") } },
        )
    }
}
