package share

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block (kind 1 renderScaffold) and its scaffold's bars: kind 12 the top bar (showHeader), kind 0 the bottom bar (renderFooter). */
class c_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    constructor(owner: BackgroundPanel, kind: Int) : this(owner, 0, kind)

    override fun restart(composer: r_2, flags: Int) = when (kind) {
        12 -> owner.showHeader(flags, composer)
        0 -> owner.renderFooter(flags, composer)
        else -> owner.renderScaffold(flags, composer)
    }
}
