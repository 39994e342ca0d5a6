@file:Suppress("UNUSED_PARAMETER")
package app.lists

import app.editor.overlay.WatermarkPanel

/** The font list thumbnail row's callback (kind 1) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ItemCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
