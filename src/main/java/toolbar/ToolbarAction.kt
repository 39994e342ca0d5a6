@file:Suppress("UNUSED_PARAMETER")
package toolbar

import app.editor.overlay.WatermarkPanel

/** The toolbar's back (1), leading (2) and trailing (3) buttons of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ToolbarAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
