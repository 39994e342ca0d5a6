@file:Suppress("UNUSED_PARAMETER")
package common

import app.editor.overlay.WatermarkPanel

/** The font list's lazy content (kind 27) (a lazy list scope) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class FontItems(items: Any?, owner: WatermarkPanel, selected: Any?, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
