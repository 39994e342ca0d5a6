package mediapickerui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import mediaPicker.data.MediaPickerScreenModel

/**
 * The media picker as a sheet, as the sound picker opens it to pick a video (SoundSelectionSheet):
 * [onSelect] gets the picked media, [onDismiss] closes it (the audio editor's pickers pass a no-op
 * [onCancel]). The first commit's picker screen that it shows (app.grid.MediaPickerScreen, with
 * MediaHelper's launchers) is not in the build yet, so for now it closes at once, as a dismissal does.
 */
class MediaPickerSheet(
    val model: MediaPickerScreenModel,
    val selected: List<*>?,
    val title: String?,
    val onSelect: (List<*>) -> Unit,
    val onDismiss: () -> Unit,
    val onCancel: () -> Unit,
) {
    @Composable
    fun Render() {
        LaunchedEffect(model) { onDismiss() }
    }
}
