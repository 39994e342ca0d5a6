@file:Suppress("UNUSED_PARAMETER")
package app.editor.actions

import app.editor.overlay.WatermarkPanel

/** The text container row's selection toggle (kind 4) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ActionsLambda(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
