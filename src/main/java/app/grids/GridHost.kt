package app.grids

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.picker.state.GridParams
import app.picker.state.MediaItems
import f0.compose
import f0.r_2

/** The picker screen's grid of items (MediaPickerScreen.mediaGridHost; the picker panel's grids.MediaGrid); a true [refreshState] scrolls it back to the top. */
class GridHost {
    @JvmField val refreshState: MutableState<Boolean> = mutableStateOf(false)
    /** Whether the grid shows, under the names the picker header's title click (mediapicker.ui.PickerCallback) sets it by. */
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(true)
    val controller: GridHost get() = this

    @Suppress("UNUSED_PARAMETER")
    fun show(params: GridParams, composer: r_2, changed: Int) = composer.compose(0) {
        MediaItems(params.mediaList, params.selected, params.query, 3, params.listener, refreshState, params.pickMode)
    }

    /** The picker panel's (ColorPickerPanel.mediaGrid) picked items, as show draws items, a tap leaving them as they are marked. */
    @Suppress("UNUSED_PARAMETER")
    fun grid(params: GridParams, composer: r_2, changed: Int) = composer.compose(0) {
        MediaItems(params.mediaList, params.selected, params.query, 3, params.listener, refreshState)
    }
}
