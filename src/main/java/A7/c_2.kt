@file:Suppress("UNUSED_PARAMETER")
package A7

import app.editor.overlay.WatermarkPanel

/** The item grid's lazy content (kind 9) (a lazy list scope) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class c_2(section: Any?, items: Any?, owner: WatermarkPanel, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
