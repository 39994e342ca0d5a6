package app.ui.state

import androidx.compose.runtime.MutableState
import app.chart.ui.BackgroundPanel

/** A pick in an output row's menu (BackgroundPanel.SelectableItem, kind 24): the menu closes; no caller shows what the picked entry does to the row. */
@Suppress("UNUSED_PARAMETER")
class MenuAction(owner: BackgroundPanel, item: Any?, showMenu: MutableState<Boolean>, kind: Int) : (Any?) -> Unit {
    private val menu = showMenu

    override fun invoke(entry: Any?) {
        menu.value = false
    }
}
