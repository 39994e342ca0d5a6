package d7

import app.chart.ui.BackgroundPanel

/** The empty state's click (BackgroundPanel.renderEmptyState, kind 8): no caller shows its body, so it does no work (rule 3, the plainest form). */
@Suppress("UNUSED_PARAMETER")
class c_2(owner: BackgroundPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
