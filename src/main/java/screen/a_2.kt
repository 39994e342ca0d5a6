package screen

import app.chart.ui.BackgroundPanel

/** The items section's leading and trailing clicks and the footer's (BackgroundPanel.renderScreen 3/4, renderFooter 7): no caller shows their bodies, so they do no work (rule 3). */
@Suppress("UNUSED_PARAMETER")
class a_2(owner: BackgroundPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
