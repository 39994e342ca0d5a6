/*
 * Restarts a BackgroundPanel recompose block by calling one of two render methods, chosen by kind.
 */
package w9

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 1 renderChangeLog, kind 3 renderPromo. */
class c_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Any kind other than 1 falls through to renderPromo, not only 3.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 1 -> owner.renderChangeLog(flags, composer); else -> owner.renderPromo(flags, composer) }
}
