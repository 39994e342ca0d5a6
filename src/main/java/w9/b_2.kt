package w9

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block of renderDialog (kind 2). */
class b_2(owner: BackgroundPanel, val animation: Boolean, val onClick: Function0<*>, changed: Int, kind: Int) :
    PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderDialog(animation, onClick, composer, flags)
}
