/*
 * Re-runs BackgroundPanel.renderOverlayDialog with the new flags whenever Compose restarts this
 * block, whatever its kind.
 */
package app.overlay

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks of renderOverlayDialog (kinds 1 and 2). */
class OverlayContent(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = owner.renderOverlayDialog(flags, composer)
}
