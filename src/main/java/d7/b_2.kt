/*
 * Re-runs one of two BackgroundPanel composables with the new flags, chosen by kind: 8 renders the
 * empty state, any other composeByKind.
 */
package d7

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 8 renderEmptyState, kind 3 composeByKind. */
class b_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = when (kind) { 8 -> owner.renderEmptyState(flags, composer); else -> owner.composeByKind(flags, composer) }
}
