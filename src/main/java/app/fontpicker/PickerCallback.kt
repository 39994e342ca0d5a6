@file:Suppress("UNUSED_PARAMETER")
package app.fontpicker

import app.editor.overlay.WatermarkPanel

/** The font picker's loading callbacks (kinds 2, 3) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class PickerCallback(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
