package picker

import android.app.Activity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.core2.EditorContext
import f0.compose
import pickerui.MediaPickerSheet

/** The picker sheet (pickerui.MediaPickerSheet) under the name the panel's audio picker builds it by (BackgroundPanel.composeAudioPlayer). */
val MediaPicker = ::MediaPickerSheet

/** Its compiled-form draw, as the panel calls it: the media picker host (EditorContext kind 8) on its model, the picked files to onSelect. */
@Suppress("UNUSED_PARAMETER")
fun mediapickerui.MediaPickerSheet.Content(changed: Int, composer: f0.r_2) = composer.compose(0) {
    val activity = LocalContext.current as Activity
    remember(model) { EditorContext(model, { _: Any?, _: Any?, _: Any?, _: Any? -> }, onDismiss, { files: Any? -> onSelect(files as List<*>) }, onDismiss) { activity } }.Render(0)
}
