@file:Suppress("UNUSED_PARAMETER")
package i7

import app.editor.overlay.WatermarkPanel

/** The bottom action (0) and reversing toggle (1) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class c_2(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
