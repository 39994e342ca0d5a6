@file:Suppress("UNUSED_PARAMETER")
package u7

import app.editor.overlay.WatermarkPanel

/** The permission prompt's button (kind 4) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class a_2(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
