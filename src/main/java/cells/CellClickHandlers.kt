@file:Suppress("UNUSED_PARAMETER")
package cells

import app.editor.overlay.WatermarkPanel

/** A cell's click (kinds 0, 1) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class CellClickHandlers(owner: WatermarkPanel, item: Any?, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
