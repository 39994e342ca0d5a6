@file:Suppress("UNUSED_PARAMETER")
package app.textitems

import app.editor.overlay.WatermarkPanel

/** The text settings row's (0) and font status's (1, 2) callbacks of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class TextItemCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
