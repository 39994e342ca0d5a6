package mediaPicker.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.MediaType as PickerType
import picker.BatchMode
import app.picker.ThemeMode

@Serializable
@SerialName("com.draranor.editor.modules.mediaPicker.data.MediaPickerScreenModel")
data class MediaPickerScreenModel(
    val pickerType: PickerType,
    val isMultipleSelection: Boolean,
    val isScreen: Boolean,
    val pickMode: BatchMode = BatchMode.BATCH_SINGLE
) {
    /**
     * The older root's quick-cut picker (ActionDispatcher kind 1, by name): a full screen of one pick; no picker
     * reads [quickCutStart] or [hideHeader], so they are not kept.
     */
    constructor(quickCutStart: Boolean, hideHeader: Boolean, pickerType: PickerType) : this(pickerType, false, true)

    /** The media type and whether the picker stays open after Done (a full screen does; a sheet closes), as EffectSelectionViewModel reads them. */
    val fileMode: PickerType get() = pickerType
    val keepOpen: Boolean get() = isScreen
    /** The theme the picker is drawn in (EffectSelectionViewModel's picker form): DARK, as the editor's picker (BackgroundPanel) opens it. */
    val theme: ThemeMode get() = ThemeMode.DARK
}
