package app.chart.toolbar

import app.chart.ui.BackgroundPanel

/** The toolbar row's items (BackgroundPanel.one, kind 2, its lazy row's content): no caller shows them, so the row has none (rule 3). */
@Suppress("UNUSED_PARAMETER")
class ToolbarContent(owner: BackgroundPanel, kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = Unit
}
