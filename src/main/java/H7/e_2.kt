package H7

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's renderItems (0): re-runs it with the caller's flags. */
class e_2(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.renderItems(f, c) })
