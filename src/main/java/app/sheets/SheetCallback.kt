@file:Suppress("UNUSED_PARAMETER")
package app.sheets

import app.editor.overlay.WatermarkPanel

/** The sheet's registered callback (kind 1) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class SheetCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
