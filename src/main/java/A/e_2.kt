package A

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import app.media.MediaItemState

/** Recompose block of WatermarkPanel's drawItemRow (26): re-runs it with the caller's flags. */
class e_2(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, item: MediaItemState) : PanelRecompose(changed, { c, f -> owner.drawItemRow(item, c, f) })
