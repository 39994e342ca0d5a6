package I8

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's drawItemList (2), drawItemList (3): re-runs it with the caller's flags. */
class e_2(owner: WatermarkPanel, items: p0.o_2, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.drawItemList(items, c, f) })
