package u7

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's drawPermissionPrompt (0), renderItems (2): re-runs it with the caller's flags. */
class b_2(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        0 -> owner.drawPermissionPrompt(f, c)
        else -> owner.renderItems(f, c)
    }
})

/** Recompose block of WatermarkPanel's iconOption (0), iconOption (1): re-runs it with the caller's flags. */
class c_2(owner: WatermarkPanel, glyphColor: Long, selected: Boolean, onClick: Ia.a_2, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.iconOption(f, glyphColor, onClick, c, selected) })
