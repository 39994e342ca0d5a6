package textstyle

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's OptionRow (0), OptionGrid (3): re-runs it with the caller's flags. */
class TextStyleRestart(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        0 -> owner.OptionRow(f, c)
        else -> owner.OptionGrid(f, c)
    }
})
