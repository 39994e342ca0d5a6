package output

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.OutputFileConfigModel
import app.output.OutputFileState

/**
 * The home screen's media sheet: picking media opens the editor through the first three
 * callbacks, and [onClose] closes the sheet. The four callbacks are also those of the outputs
 * list's state ([outputFileState]: load the list, share, delete, open the player), whose screen
 * (BackgroundPanel's) is not in the build yet.
 */
class MediaPickerScreen(
    val onPicked: (Any?) -> Unit,
    val onPickedVideo: (Any?) -> Unit,
    val onPickedWith: (Any?, Any?) -> Unit,
    val onClose: (Any?) -> Unit,
) {
    val outputFileState = OutputFileState(
        { done -> onPicked(done) },
        { files -> onPickedVideo(files) },
        { files, done -> onPickedWith(files, done) },
        { path -> onClose(path) },
    )

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Select media")
            TextButton(onClick = { onClose(null) }) { Text("Close") }
        }
    }
}
