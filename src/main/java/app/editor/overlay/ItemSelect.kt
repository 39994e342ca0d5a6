@file:Suppress("UNUSED_PARAMETER")
package app.editor.overlay

/** A colour swatch's click (kind 8) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class ItemSelect(kind: Int, owner: WatermarkPanel, item: Any?) : () -> Any? {
    override fun invoke(): Any? = Unit
}
