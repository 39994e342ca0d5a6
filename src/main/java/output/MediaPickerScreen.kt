package output

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.output.OutputFileState

/**
 * The outputs list (renderBottomSheet; home's Output tab): the four callbacks are its state's
 * ([outputFileState]: load the list, share, delete, open the player). Its screen is
 * BackgroundPanel's, not in the build yet; until then this lists the outputs' names.
 */
class MediaPickerScreen(
    val refresh: (Any?) -> Unit,
    val share: (Any?) -> Unit,
    val delete: (Any?, Any?) -> Unit,
    val openVideoPlayer: (Any?) -> Unit,
) {
    val outputFileState = OutputFileState(
        { done -> refresh(done) },
        { files -> share(files) },
        { files, done -> delete(files, done) },
        { path -> openVideoPlayer(path) },
    )

    @Composable
    fun Content() {
        val state = remember { outputFileState }
        // as the list's effect (OutputFileEffects kind 0): each start reloads the whole list
        DisposableEffect(state) {
            state.refresh()
            onDispose {}
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Outputs")
            for (item in state.items) {
                Text(item.itemModel.outputFileName)
            }
        }
    }
}
