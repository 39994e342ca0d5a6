package app.panel

import app.chart.ui.BackgroundPanel

/** The back action the ratio panel registers (BackgroundPanel.renderContent, kind 0, through the kit's back handler): no caller shows its body, so it does no work (rule 3). */
@Suppress("UNUSED_PARAMETER")
class PanelActions(owner: BackgroundPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
