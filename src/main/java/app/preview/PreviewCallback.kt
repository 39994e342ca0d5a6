package app.preview

import adjustment.AdjustmentViewModel
import app.editor.overlay.WatermarkPanel
import model.EditorFeature

/** The adjust panel's back (renderVariant 13 registers it with the kit's back handler): as its Cancel, the adjustments go back and the tool closes. */
@Suppress("UNUSED_PARAMETER")
class PreviewCallback(private val owner: WatermarkPanel, kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val adjustment = owner.primary as AdjustmentViewModel
        adjustment.cancel()
        adjustment.editor.switchFeature(EditorFeature.ALL)
        return Unit
    }
}
