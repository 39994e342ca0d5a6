/*
 * Restarts BackgroundPanel's composeByKind on recomposition.
 */
package x9

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block: kind 10 composeByKind. */
class f_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * kind is ignored here: every instance calls composeByKind, whatever kind it was built with.
     */
    override fun restart(composer: r_2, flags: Int) = owner.composeByKind(flags, composer)
}
