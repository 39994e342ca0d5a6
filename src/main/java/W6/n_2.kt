package W6

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's optionChip: re-runs it with the caller's flags. */
class n_2(owner: WatermarkPanel, label: String, selected: Boolean, showPro: Boolean, enabled: Boolean, onClick: Ia.a_2, changed: Int) :
    PanelRecompose(changed, { c, f -> owner.optionChip(label, selected, showPro, enabled, onClick, c, f) })
