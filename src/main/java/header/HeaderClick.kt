@file:Suppress("UNUSED_PARAMETER")
package header

import app.editor.overlay.WatermarkPanel

/** The header's start (1) and end (2) clicks of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class HeaderClick(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
