package J8

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import app.media.MediaEntry
import app.picker.item.PickerItem

/** Recompose block of WatermarkPanel's renderPreview (4): re-runs it with the caller's flags. */
class b_2(owner: WatermarkPanel, entry: MediaEntry, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.renderPreview(entry, c, f) })

/** Recompose block of WatermarkPanel's bind (1): re-runs it with the caller's flags. */
class a_2(owner: WatermarkPanel, item: PickerItem, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.bind(item, c, f) })
