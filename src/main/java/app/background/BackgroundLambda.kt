/*
 * Recomposes the background panel by handing the given flags and composer straight to its
 * renderContent, through the shared panel restart block.
 */
package app.background

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose block: kind 7 renderContent. */
class BackgroundLambda(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderContent(flags, composer)
}
