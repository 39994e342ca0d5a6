package app.picker.model

import app.geometry.AbsoluteQuadSegment
import app.pickeroptions.BatchMode
import app.pickeroptions.ListViewSize
import app.selection.SelectionCallback
import app.ui5.UiComponents

/**
 * Immutable; pickMode and callback have no defaults and must be passed, though callback may be
 * null.
 */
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
)
