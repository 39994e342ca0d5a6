package z7

import app.chart.ui.BackgroundPanel

/** The header's navigation and action clicks (BackgroundPanel.showHeader, kinds 1 and 2): no caller shows their bodies, so they do no work (rule 3, the plainest form). */
@Suppress("UNUSED_PARAMETER")
class c_2(owner: BackgroundPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
