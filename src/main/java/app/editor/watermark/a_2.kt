package app.editor.watermark

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's renderItems (6), renderSection (3): re-runs it with the caller's flags. */
class a_2(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        6 -> owner.renderItems(f, c)
        else -> owner.renderSection(f, c)
    }
})
