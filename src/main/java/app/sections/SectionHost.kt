/*
 * Shows the picker screen's hint line and a row of source tabs led by "All". The chosen source
 * lives in the caller's state; this class only reads it and reports clicks, except when tabState's
 * reset flag is set.
 */
package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tabs.TabState
import f0.compose
import f0.r_2
import theme.AppTheme

/**
 * The picker screen's settings hint (settingsHint) and its tabs of sources (tabRow): [sources]
 * after an "All" tab; the chosen tab is the one equal to the source. A set reset flag chooses "All".
 */
class SectionHost(@JvmField val sources: List<String>, @JvmField val hint: String) {
    @JvmField val tabState: TabState = TabState()

    @Suppress("UNUSED_PARAMETER")
    fun showHint(onClick: Function1<Any?, *>, composer: r_2, changed: Int) = composer.compose(0) {
        Text(hint, Modifier.fillMaxWidth().clickable { onClick(null) }.padding(8.dp), color = AppTheme.colors.onSurfaceVariant)
    }

    @Suppress("UNUSED_PARAMETER")
    fun showTabs(source: MutableState<String?>, onSource: Function1<Any?, *>, composer: r_2, changed: Int) = composer.compose(0) {
        // Reading the flag here recomposes on each change; when it is true the effect reports null
        // and clears it, and that relaunch with false does nothing.
        val reset = tabState.resetFlag.value
        LaunchedEffect(reset) {
            if (reset) {
                onSource(null)
                tabState.resetFlag.value = false
            }
        }
        Row(Modifier.fillMaxWidth()) {
            // A leading null tab stands for "All": sources ["Photos", "Videos"] give All, Photos,
            // Videos, and a null source marks All.
            for (tab in listOf<String?>(null) + sources) {
                val chosen = tab == source.value
                Text(tab ?: "All", Modifier.clickable { onSource(tab) }.padding(8.dp),
                    color = if (chosen) AppTheme.colors.accent else AppTheme.colors.onSurface)
            }
        }
    }
}
