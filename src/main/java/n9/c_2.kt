/*
 * restart hands the composer and flags to the BackgroundPanel passed to PanelRestartBlock,
 * choosing its composable by kind.
 */
package n9

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 2 composeEffect, kind 3 composeBox. */
class c_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Any kind other than 2 falls to composeBox, not only kind 3.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 2 -> owner.composeEffect(flags, composer); else -> owner.composeBox(flags, composer) }
}
