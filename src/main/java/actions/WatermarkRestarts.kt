package actions

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import stickers.StickerItem

/** Recompose block of WatermarkPanel's ColorSwatchRow (10): re-runs it with the caller's flags. */
class ItemRestart(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, item: StickerItem) : PanelRecompose(changed, { c, f -> owner.ColorSwatchRow(item, c, f) })

/** Recompose block of WatermarkPanel's PositionPicker (6): re-runs it with the caller's flags. */
class PositionRestartCallbacks(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.PositionPicker(f, c) })
