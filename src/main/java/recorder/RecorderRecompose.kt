package recorder

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's recordToolbar (0): re-runs it with the caller's flags. */
class RecorderRecompose(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.recordToolbar(f, c) })
