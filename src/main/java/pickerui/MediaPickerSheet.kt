package pickerui

import f0.compose

import mediaPicker.data.MediaPickerScreenModel

/** The picker sheet (mediapickerui.MediaPickerSheet) as the background panel's video picker builds it (BackgroundPanel.renderVideoPicker), with untyped callbacks. */
fun MediaPickerSheet(
    model: MediaPickerScreenModel,
    selected: List<*>?,
    title: String?,
    onSelect: (Any?) -> Any?,
    onDismiss: () -> Any?,
    onCancel: () -> Any?,
) = mediapickerui.MediaPickerSheet(model, selected, title, { onSelect(it) }, { onDismiss() }, { onCancel() })

/** Its compiled-form draw, as the panel calls it. */
@Suppress("UNUSED_PARAMETER")
fun mediapickerui.MediaPickerSheet.render(changed: Int, composer: f0.r_2) = composer.compose(0) { Render() }
