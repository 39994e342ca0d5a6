package i7

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's drawContent (2), renderButtons (3): re-runs it with the caller's flags. */
class a_2(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        2 -> owner.drawContent(f, c)
        else -> owner.renderButtons(f, c)
    }
})
