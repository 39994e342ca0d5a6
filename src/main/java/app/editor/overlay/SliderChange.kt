@file:Suppress("UNUSED_PARAMETER")
package app.editor.overlay

/** The sticker-text level slider's change (kind 2) of WatermarkPanel: no caller shows its body, so it does no work (rule 3, the plainest form). */
class SliderChange(owner: WatermarkPanel, kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
