package app.export2

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import app.picker.model.GridModel

/** Recompose block of WatermarkPanel's GridItemGroup (kinds 0 and 7): re-runs it for the same item with the caller's flags. */
class ExportLambda(owner: WatermarkPanel, item: GridModel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PanelRecompose(changed, { c, f -> owner.GridItemGroup(item, c, f) })
