/*
 * Recompose block for BackgroundPanel: kind 0 re-runs renderVideoPicker and any other kind re-runs
 * renderAudioRecorder, passing the flags and composer through.
 */
package panels

import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.r_2

/** BackgroundPanel's recompose blocks: kind 0 renderVideoPicker, kind 7 renderAudioRecorder. */
class PanelRestart(owner: BackgroundPanel, changed: Int, kind: Int) : PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) = when (kind) { 0 -> owner.renderVideoPicker(flags, composer); else -> owner.renderAudioRecorder(flags, composer) }
}
