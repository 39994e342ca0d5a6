package buttons

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's TapButton (0): re-runs it with the caller's flags. */
class TapButtonRestart(owner: WatermarkPanel, selected: Boolean, onTapped: Ia.a_2, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.TapButton(selected, onTapped, c, f) })
