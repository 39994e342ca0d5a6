package app.chart.screen

import app.chart.ui.BackgroundPanel

/** A pick in the status screen's item row (BackgroundPanel.content, kind 2): no caller shows its body, so it does no work (rule 3). */
@Suppress("UNUSED_PARAMETER")
class ScreenItemAction(owner: BackgroundPanel, kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) = Unit
}
