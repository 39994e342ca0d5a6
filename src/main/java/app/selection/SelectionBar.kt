package app.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.denoise.TaggedDelegate
import app.editor2.ColorPickerPanel
import app.grid.MediaSelectionController
import f0.compose
import f0.r_2
import picker.BatchMode
import theme.AppTheme

/** The picker screen's selection bar: in a multi-pick mode, the count picked and a done that hands them back. */
class SelectionBar {
    /** The picked count and the collapsed flag the picker header's title click (mediapicker.ui.PickerCallback) sets. */
    @JvmField val mainState: MutableState<Int> = mutableStateOf(0)
    @JvmField val toggleState: MutableState<Boolean> = mutableStateOf(false)
    @Suppress("UNUSED_PARAMETER")
    fun show(pickMode: BatchMode, listener: MediaSelectionController, composer: r_2, changed: Int) = composer.compose(0) {
        val picked = ((listener.state.toolbar as ColorPickerPanel).delegate as TaggedDelegate).target as List<*>
        if (pickMode != BatchMode.SINGLE && picked.isNotEmpty()) {
            Row(Modifier.fillMaxWidth()) {
                Text("${picked.size} selected", Modifier.padding(8.dp), color = AppTheme.colors.onSurface)
                Text("Done", Modifier.clickable { listener.startLoading() }.padding(8.dp), color = AppTheme.colors.accent)
            }
        }
    }
}
