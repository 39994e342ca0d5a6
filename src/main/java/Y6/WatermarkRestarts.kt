package Y6

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import permission.PermissionHandler

/** Recompose block of WatermarkPanel's content (1): re-runs it with the caller's flags. */
class a_2(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.content(f, c) })

/** Recompose block of WatermarkPanel's renderRow (1): re-runs it with the caller's flags. */
class b_2(owner: WatermarkPanel, handler: PermissionHandler, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.renderRow(handler, c, f) })
