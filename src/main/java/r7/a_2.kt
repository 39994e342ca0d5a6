package r7

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's renderLoadState (8), drawContent (4), content (1), renderButtons (6): re-runs it with the caller's flags. */
class a_2(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        8 -> owner.renderLoadState(f, c)
        4 -> owner.drawContent(f, c)
        1 -> owner.content(f, c)
        else -> owner.renderButtons(f, c)
    }
})
