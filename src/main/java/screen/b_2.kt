/*
 * Re-runs BackgroundPanel's renderScreen or renderFooter, chosen by kind, on recomposition.
 */
package screen

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 2 renderScreen, kind 9 renderFooter. */
class b_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Only kind 2 draws the screen; any other kind draws the footer.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 2 -> owner.renderScreen(flags, composer); else -> owner.renderFooter(flags, composer) }
}
