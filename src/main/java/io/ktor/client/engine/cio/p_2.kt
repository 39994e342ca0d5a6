package io.ktor.client.engine.cio

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block of renderDetail's kind 12 (the axis rows; kind 1 here). */
class p_2(changed: Int, kind: Int, owner: BackgroundPanel) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderDetail(flags, composer)
}
