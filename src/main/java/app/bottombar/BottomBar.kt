package app.bottombar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grid.MediaSelectionController
import app.layout.LayoutMode
import app.picker.state.PickerState
import f0.compose
import f0.r_2
import picker.BatchMode
import theme.AppTheme

/**
 * The picker screen's bottom bar: its layouts, the one in force marked, a click switching to it;
 * in a multi-pick mode also a clear of the selection.
 */
class BottomBar {
    /** Whether the bar shows (the picker header's title click, mediapicker.ui.PickerCallback, sets it with the grid's). */
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(true)

    @Suppress("UNUSED_PARAMETER")
    fun show(layoutMode: LayoutMode, pickMode: BatchMode, listener: MediaSelectionController, composer: r_2, changed: Int) =
        composer.compose(0) {
            if (visible.value) Row(Modifier.fillMaxWidth()) {
                for (mode in LayoutMode.entries) {
                    Text(mode.name, Modifier.clickable { (listener.state.uiState as PickerState).layoutMode.value = mode }.padding(8.dp),
                        color = if (mode == layoutMode) AppTheme.colors.accent else AppTheme.colors.onSurface)
                }
                if (pickMode != BatchMode.SINGLE) {
                    Text("Clear", Modifier.clickable { listener.clearSelection() }.padding(8.dp), color = AppTheme.colors.onSurface)
                }
            }
        }
}
