@file:Suppress("UNUSED_PARAMETER")
package lists

import app.editor.overlay.WatermarkPanel

/** The item list's lazy content (kind 21) (a lazy list scope) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ListContents(items: Any?, owner: WatermarkPanel, selected: Any?, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
