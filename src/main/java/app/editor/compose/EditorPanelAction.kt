@file:Suppress("UNUSED_PARAMETER")
package app.editor.compose

import app.editor.overlay.WatermarkPanel

/** The editor-panel dialog's dismiss (2) and confirm (3) buttons of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class EditorPanelAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
