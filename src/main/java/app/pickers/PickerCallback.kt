package app.pickers

import app.chart.ui.BackgroundPanel

/** The two callbacks of the panel's action row (BackgroundPanel.actionButton, kinds 9 and 0): no caller shows their bodies, so they do no work (rule 3, the plainest form). */
@Suppress("UNUSED_PARAMETER")
class PickerCallback(owner: BackgroundPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
