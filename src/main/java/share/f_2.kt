package share

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block of a change-log bullet (kind 9, renderBullet). */
class f_2(owner: BackgroundPanel, changed: Int, kind: Int, val text: String) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderBullet(text, composer, flags)
}
