/*
 * Re-runs one of BackgroundPanel's two composables with the caller's flags, chosen by the kind
 * fixed at construction.
 */
package X6

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 3 composeByKind, kind 1 composeAudioPlayer. */
class b_2(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Every kind but 3 goes to composeAudioPlayer, not only kind 1.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 3 -> owner.composeByKind(flags, composer); else -> owner.composeAudioPlayer(flags, composer) }
}
