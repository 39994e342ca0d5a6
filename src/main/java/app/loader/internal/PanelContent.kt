@file:Suppress("UNUSED_PARAMETER")
package app.loader.internal

import app.editor.overlay.WatermarkPanel

/** The panel content slots (kinds 7, 24, 25) (a content slot) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class PanelContent(owner: WatermarkPanel, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
