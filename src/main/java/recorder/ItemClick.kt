@file:Suppress("UNUSED_PARAMETER")
package recorder

import app.editor.overlay.WatermarkPanel

/** A recorder item's back button of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ItemClick(item: Any?, owner: WatermarkPanel) : () -> Any? {
    override fun invoke(): Any? = Unit
}
