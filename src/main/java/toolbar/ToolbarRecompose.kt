package toolbar

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's recordToolbar (7), toolbarBackButton (5): re-runs it with the caller's flags. */
class ToolbarRecompose(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        7 -> owner.recordToolbar(f, c)
        else -> owner.toolbarBackButton(f, c)
    }
})
