@file:Suppress("UNUSED_PARAMETER")
package app.common

import app.editor.overlay.WatermarkPanel

/** The text container row's lazy row content (kind 13) (a lazy list scope) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class IndexedLambda(kind: Int, owner: WatermarkPanel, selection: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
