package app.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.picker.state.ListParams
import app.picker.state.MediaItems
import app.picker.state.columnsOf
import f0.compose
import f0.r_2
import theme.AppTheme

/**
 * The picker screen's list of items (mediaListHost) and its pager of sources (pagerController):
 * while [activeState] is true the pager lists the sources, a click choosing one and closing it.
 */
class PanelHost {
    @JvmField val activeState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val refreshState: MutableState<Boolean> = mutableStateOf(false)
    /** [activeState] under the name the picker header's title click (mediapicker.ui.PickerCallback) opens the pager by. */
    val mainState: MutableState<Boolean> get() = activeState

    @Suppress("UNUSED_PARAMETER")
    fun showPager(sources: List<String>, onSource: Function1<Any?, *>, modifier: Any?, composer: r_2, changed: Int) = composer.compose(0) {
        if (activeState.value) {
            Column(Modifier.fillMaxWidth()) {
                for (source in sources) {
                    Text(source, Modifier.fillMaxWidth().clickable {
                        onSource(source)
                        activeState.value = false
                    }.padding(12.dp), color = AppTheme.colors.onSurface)
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun showList(params: ListParams, composer: r_2, changed: Int) = composer.compose(0) {
        MediaItems(params.mediaList, params.selected, params.query, columnsOf(params.layoutMode), params.primaryAction, refreshState, params.pickMode)
    }
}
