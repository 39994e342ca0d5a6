@file:Suppress("UNUSED_PARAMETER")
package app.editor.watermark

import app.editor.overlay.WatermarkPanel

/** The watermark options' two buttons (kinds 1, 2) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class b_2(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
