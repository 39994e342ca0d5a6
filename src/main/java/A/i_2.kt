package A

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import grid.GridSection

/** Recompose block of WatermarkPanel's itemGrid (9): re-runs it with the caller's flags. */
class i_2(owner: WatermarkPanel, section: GridSection, items: List<*>, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.itemGrid(section, items, c, f) })
