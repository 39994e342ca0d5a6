package app.picker.model

import app.geometry.AbsoluteQuadSegment
import app.grid.MediaSelectionController
import app.pickeroptions.BatchMode
import app.pickeroptions.LayoutMode
import app.ui5.UiComponents

/**
 * All fields are var and part of equals/hashCode, so mutating an instance changes its hash.
 */
data class GridModel(
    var mediaList: AbsoluteQuadSegment, var additionalFeatureList: ArrayList<Any>,
    var selectedMediaType: String?, var layoutMode: LayoutMode, var pickMode: BatchMode,
    var callback: MediaSelectionController, var additionalFeatureCallback: UiComponents
) {
    companion object {
        /** The four-column layout mode under the name WatermarkPanel's media preview reads it (nothing uses it). */
        @JvmField
        val GRID4x4: LayoutMode = LayoutMode.GRID4x4
    }
}
