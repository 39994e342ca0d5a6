package mediapickerui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import mediaPicker.data.MediaPickerScreenModel
import pages.DataSourceScreen

/**
 * The media picker as a sheet, as the sound picker opens it to pick a video (SoundSelectionSheet)
 * and the background its image (ImagePanel): the picker page (DataSourceScreen) over the screen, in
 * the activity; [onSelect] gets the picked media, [onDismiss] closes it (the audio editor's pickers
 * pass a no-op [onCancel]).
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
        val activity = LocalContext.current as Activity
        Dialog({ onDismiss() }, DialogProperties(usePlatformDefaultWidth = false)) {
            CompositionLocalProvider(LocalContext provides activity) {
                DataSourceScreen(model, { _, _, _, _ -> }, { onDismiss() }, { onSelect(it as List<*>) }, { onDismiss() }).Content()
            }
        }
    }
}
