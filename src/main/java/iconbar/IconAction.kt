@file:Suppress("UNUSED_PARAMETER")
package iconbar

import app.editor.overlay.WatermarkPanel

/** The icon toolbar's button (kind 2) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class IconAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
