@file:Suppress("UNUSED_PARAMETER")
package app.preview

import app.editor.overlay.WatermarkPanel

/** The preview's registered callback (kind 0) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class PreviewCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
