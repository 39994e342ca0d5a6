/*
 * On a Compose restart, kind 3 re-runs renderHeader; any other kind, not only 1, falls back to
 * renderContent.
 */
package app.panel

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 3 renderHeader, kind 1 renderContent. */
class PanelContent(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = when (kind) { 3 -> owner.renderHeader(flags, composer); else -> owner.renderContent(flags, composer) }
}
