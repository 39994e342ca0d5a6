/*
 * Holds the inputs of a media list view. Getters expose several of these fields again under other
 * names, and because each getter reads its constructor property directly, both names always agree.
 */
package app.picker.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.geometry.AbsoluteQuadSegment
import app.pickeroptions.BatchMode
import app.pickeroptions.ListViewSize
import app.selection.SelectionCallback
import app.ui5.UiComponents
import media.MediaModel

data class ListModel(
    val mediaList: AbsoluteQuadSegment,
    val additionalFeatureList: ArrayList<Any>? = null,
    val selectedMediaType: String? = null,
    val listViewSize: ListViewSize = ListViewSize.DEFAULT,
    val pickMode: BatchMode,
    val canShowCrossIcon: Boolean = false,
    val canRearrange: Boolean = false,
    val callback: SelectionCallback?,
    val additionalFeatureCallback: UiComponents? = null,
) {
    /** The fields under the names the list's view (billing.MediaPickerView, as PickerState) reads them by. */
    @Suppress("UNCHECKED_CAST")
    val items: SnapshotStateList<MediaModel> get() = mediaList as SnapshotStateList<MediaModel>
    /**
     * The same list as items, so a ClassCastException follows if mediaList is not a
     * SnapshotStateList.
     */
    val selection: SnapshotStateList<MediaModel> get() = items
    /**
     * A null list gives null, and elements of the wrong type fail only when they are read.
     */
    @Suppress("UNCHECKED_CAST")
    val headerItems: List<PickerAction?>? get() = additionalFeatureList as List<PickerAction?>?
    val listener: SelectionCallback? get() = callback
    val selecting: Boolean get() = canShowCrossIcon
    val reorderEnabled: Boolean get() = canRearrange
}
