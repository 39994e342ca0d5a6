package app.actions

import androidx.compose.runtime.MutableState
import app.chart.ui.BackgroundPanel

/** The bottom sheet's dismiss (BackgroundPanel.bottomSheet, kind 3): the shown flag the panel holds turns false. */
class DismissAction(val owner: BackgroundPanel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (owner.holder as MutableState<Boolean>).value = false
    }
}
