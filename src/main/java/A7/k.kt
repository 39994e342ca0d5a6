@file:Suppress("UNUSED_PARAMETER")
package A7

import app.editor.overlay.WatermarkPanel

/** The content slots of WatermarkPanel's content (13) and header (21) panels in drawContent: no caller shows its body, so it draws nothing (rule 3, the plainest form). */
class k(owner: WatermarkPanel, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
