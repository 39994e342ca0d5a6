package app.picker.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.layout.LayoutMode
import app.picker.model.MediaPickerModel
import media.MediaModel
import picker.BatchMode

/**
 * What the media picker screen draws from its model (BackgroundPanel builds it as
 * app.grid.state.PickerState(model)): the picked items, the layout in force (the model's to start
 * with), the pick mode and the source its tabs choose.
 */
class PickerState(@JvmField val model: MediaPickerModel) {
    val selected: SnapshotStateList<MediaModel> = mutableStateListOf()
    val layoutMode: MutableState<LayoutMode> = mutableStateOf(model.layoutMode)
    val pickMode: BatchMode get() = model.pickMode

    /** The source (media type category) the screen's tabs have chosen; null for all. */
    val source: MutableState<String?> = mutableStateOf(null)

    /** The source under the name the category chips' tap (EditorActionLambda kind 10) sets it by. */
    val mediaType: MutableState<String?> get() = source

    /** The source and the picked items under the names the picker header's title click (mediapicker.ui.PickerCallback) reads. */
    val currentFolder: String? get() = source.value
    val selectedFiles: List<MediaModel> get() = selected
}
