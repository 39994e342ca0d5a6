@file:Suppress("UNUSED_PARAMETER")
package v7

import app.editor.overlay.WatermarkPanel

/** The panel controller's prompt button (kind 0) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class c_2(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
