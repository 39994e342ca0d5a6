package picker

import f0.compose
import pickerui.MediaPickerSheet

/** The picker sheet (pickerui.MediaPickerSheet) under the name the panel's audio picker builds it by (BackgroundPanel.composeAudioPlayer). */
val MediaPicker = ::MediaPickerSheet

/** Its compiled-form draw, as the panel calls it. */
@Suppress("UNUSED_PARAMETER")
fun mediapickerui.MediaPickerSheet.Content(changed: Int, composer: f0.r_2) = composer.compose(0) { Render() }
