/*
 * Re-runs one of BackgroundPanel's composables on recompose, choosing it by kind and passing on
 * the flags and composer it is given.
 */
package app.audio

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 10 renderStateContent, kind 6 renderContent. */
class AudioEditorAction(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    /**
     * Any kind but 10 falls through to renderContent, so kind 6 and any other kind re-run the same
     * composable.
     */
    override fun restart(composer: r_2, flags: Int) = when (kind) { 10 -> owner.renderStateContent(flags, composer); else -> owner.renderContent(flags, composer) }
}
