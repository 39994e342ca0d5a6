@file:Suppress("UNUSED_PARAMETER")
package recorder

import app.editor.overlay.WatermarkPanel

/** The recorder toolbar's start (1) and end (2) clicks of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class RecorderAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
