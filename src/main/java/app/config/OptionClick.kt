package app.config

import androidx.compose.runtime.MutableState
import app.chart.ui.BackgroundPanel
import app.picker.SortOption

/** A sort row's click (BackgroundPanel.selectOption, kind 1): the sort config's chosen order becomes the row's and its menu closes (extra and editor, as buildConfig2 sets them). */
class OptionClick(@Suppress("UNUSED_PARAMETER") kind: Int, val owner: BackgroundPanel, val option: SortOption) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (owner.extra as MutableState<SortOption>).value = option
        (owner.editor as MutableState<Boolean>).value = false
    }
}
