package B

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block of the outputs list's action row (kind 26, renderActions). */
class J_2(owner: BackgroundPanel, val onClickShare: Function0<*>, val onClickDelete: Function0<*>, changed: Int, kind: Int) :
    PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderActions(onClickShare, onClickDelete, composer, flags)
}
