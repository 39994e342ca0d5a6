package n9

import app.chart.ui.BackgroundPanel

/** The panel's effect (BackgroundPanel.composeEffect, kind 0): no caller shows what it starts, so it starts nothing and its disposal does nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
class d_2(owner: BackgroundPanel, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = f0.G_2 {}
}
