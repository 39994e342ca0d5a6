/*
 * Restarts a BackgroundPanel recompose block by calling showHeader or composeByKind, chosen by
 * kind.
 */
package z7

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 2 showHeader, kind 0 composeByKind. */
class b_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Only kind 2 reaches showHeader; every other kind, including 0, goes to composeByKind.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 2 -> owner.showHeader(flags, composer); else -> owner.composeByKind(flags, composer) }
}
