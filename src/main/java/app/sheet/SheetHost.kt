package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import f0.compose
import f0.r_2
import theme.AppTheme

/** The picker screen's bottom sheet of sources (bottomSheet): shown while [visible], a click chooses one and closes it. */
class SheetHost(@JvmField val sources: List<String>) {
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(false)

    /** Opens or closes the sheet (the picker header's menu, mediapicker.ui.PickerCallback kind 0). */
    fun setEnabledState(enabled: Boolean) { visible.value = enabled }

    @Suppress("UNUSED_PARAMETER")
    fun show(onSource: Function1<Any?, *>, composer: r_2, changed: Int) = composer.compose(0) {
        if (visible.value) {
            Column(Modifier.fillMaxWidth().background(AppTheme.colors.background)) {
                for (source in sources) {
                    Text(source, Modifier.fillMaxWidth().clickable {
                        onSource(source)
                        visible.value = false
                    }.padding(12.dp), color = AppTheme.colors.onSurface)
                }
            }
        }
    }
}
