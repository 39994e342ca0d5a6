@file:Suppress("UNUSED_PARAMETER")
package app.buttons

import app.editor.overlay.WatermarkPanel

/** The action button's callback (kind 1) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ButtonCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
