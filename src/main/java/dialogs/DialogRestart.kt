/*
 * Re-runs renderDialogScreen with the open flag and close action captured at construction, so
 * recomposition redraws the same dialog state.
 */
package dialogs

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block of renderDialogScreen (kind 0). */
class DialogRestart(owner: BackgroundPanel, val open: Boolean, val onCloseDialog: Function0<Any?>, changed: Int, kind: Int) :
    PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderDialogScreen(open, onCloseDialog, composer, flags)
}
