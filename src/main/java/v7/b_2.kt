package v7

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's drawPermissionPrompt (1), itemList (0), renderItems (3): re-runs it with the caller's flags. */
class b_2(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        1 -> owner.drawPermissionPrompt(f, c)
        0 -> owner.itemList(f, c)
        else -> owner.renderItems(f, c)
    }
})
