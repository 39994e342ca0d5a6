@file:Suppress("UNUSED_PARAMETER")
package app.content

import app.editor.overlay.WatermarkPanel

/** The voice-over icon button's content (kind 2) (a content slot) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class StateContent(kind: Int, owner: WatermarkPanel, permissionState: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
