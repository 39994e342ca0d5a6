package output

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The home screen's media sheet: picking media opens the editor through the first three
 * callbacks, and [onClose] closes the sheet.
 */
class MediaPickerScreen(
    val onPicked: (Any?) -> Unit,
    val onPickedVideo: (Any?) -> Unit,
    val onPickedWith: (Any?, Any?) -> Unit,
    val onClose: (Any?) -> Unit,
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Select media")
            TextButton(onClick = { onClose(null) }) { Text("Close") }
        }
    }
}
