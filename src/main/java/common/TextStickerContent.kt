@file:Suppress("UNUSED_PARAMETER")
package common

import app.editor.overlay.WatermarkPanel

/** The intermediate text-sticker panel's content (kind 2) (a content slot) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class TextStickerContent(owner: WatermarkPanel, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
