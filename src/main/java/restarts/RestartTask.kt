/*
 * Re-runs a BackgroundPanel composable, chosen by kind, when its recompose scope restarts.
 */
package restarts

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 10 renderDetail (ChartDetailController's renderContent), kind 11 launchScopedEffect. */
class RestartTask(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Every kind other than 11 renders the detail; flags go before the composer in these calls.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 11 -> owner.launchScopedEffect(flags, composer); else -> owner.renderDetail(flags, composer) }
}
