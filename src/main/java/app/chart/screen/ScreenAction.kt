package app.chart.screen

import app.chart.ui.BackgroundPanel

/** The status screen's action button (BackgroundPanel.content, kind 6): no caller shows its body, so it does no work (rule 3). */
@Suppress("UNUSED_PARAMETER")
class ScreenAction(owner: BackgroundPanel, kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
