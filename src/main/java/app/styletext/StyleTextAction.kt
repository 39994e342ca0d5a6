@file:Suppress("UNUSED_PARAMETER")
package app.styletext

import app.editor.overlay.WatermarkPanel

/** The style panel's two title-row clicks (kinds 3, 4) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class StyleTextAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
