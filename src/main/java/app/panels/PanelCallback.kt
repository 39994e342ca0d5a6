@file:Suppress("UNUSED_PARAMETER")
package app.panels

import app.editor.overlay.WatermarkPanel

/** The panel's registered callback (kind 5) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class PanelCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
