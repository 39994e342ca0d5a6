package app.grids

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.picker.state.GridParams
import app.picker.state.MediaItems
import f0.compose
import f0.r_2

/** The picker screen's grid of items (MediaPickerScreen.mediaGridHost); a true [refreshState] scrolls it back to the top. */
class GridHost {
    @JvmField val refreshState: MutableState<Boolean> = mutableStateOf(false)

    @Suppress("UNUSED_PARAMETER")
    fun show(params: GridParams, composer: r_2, changed: Int) = composer.compose(0) {
        MediaItems(params.mediaList, params.selected, params.query, 3, params.listener, refreshState)
    }
}
