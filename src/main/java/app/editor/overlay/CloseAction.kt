@file:Suppress("UNUSED_PARAMETER")
package app.editor.overlay

/** The sticker-text panel's close button (kind 8) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class CloseAction(owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
