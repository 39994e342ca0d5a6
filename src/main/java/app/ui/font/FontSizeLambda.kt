@file:Suppress("UNUSED_PARAMETER")
package app.ui.font

import app.editor.overlay.WatermarkPanel

/** The font-size dialog's dismiss (6) and confirm (7) buttons of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class FontSizeLambda(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
