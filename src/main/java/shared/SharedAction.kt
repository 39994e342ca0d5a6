@file:Suppress("UNUSED_PARAMETER")
package shared

import app.editor.overlay.WatermarkPanel

/**
 * WatermarkPanel's progress dialog's dismiss request (kind 12, built with nothing captured, under
 * DialogOptions that dismiss on neither back nor outside taps: it does nothing) and its picker
 * option's click (kind 13, with its source: no caller shows its body, so it does no work either).
 */
class SharedAction(kind: Int) : () -> Any? {
    constructor(owner: WatermarkPanel, source: Any?, kind: Int) : this(kind)

    override fun invoke(): Any? = Unit
}
