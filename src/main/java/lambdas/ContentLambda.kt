@file:Suppress("UNUSED_PARAMETER")
package lambdas

import app.editor.overlay.WatermarkPanel

/** The progress dialog's content (kind 24) (a content slot) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ContentLambda(owner: WatermarkPanel, state: Any?, onDismiss: Any?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
