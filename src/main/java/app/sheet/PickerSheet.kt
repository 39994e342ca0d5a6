package app.sheet

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The editor's media picker sheet (EditorContext kind 22, while pickerState is set): its close tells [Show]'s callback no result. */
class PickerSheet(val kind: Int, val multiple: Boolean) {
    var iconView: Any? = null

    @Composable
    fun Show(onResult: (Any?) -> Unit) {
        AlertDialog(onDismissRequest = { onResult(null) }, confirmButton = { TextButton({ onResult(null) }) { Text("Close") } })
    }
}
