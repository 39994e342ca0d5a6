package app.ui.state

import androidx.compose.runtime.MutableState

/** The outputs list row's menu flag (BackgroundPanel.SelectableItem): kind 14 (the menu icon) flips it, any other kind (the menu's dismiss) clears it. */
class FlagAction(val flag: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = if (kind == 14) !flag.value else false
    }
}
