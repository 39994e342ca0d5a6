@file:Suppress("UNUSED_PARAMETER")
package app.editor.overlay

/** The panel's effect callback (kind 2) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class PanelEffect(scope: Any?, owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
