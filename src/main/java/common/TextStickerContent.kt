package common

import app.editor.overlay.WatermarkPanel

/** The intermediate text-sticker panel's content (kind 2) of WatermarkPanel: its button row (CurveSlider). */
class TextStickerContent(val owner: WatermarkPanel, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        owner.CurveSlider(0, composer as f0.r_2)
}
