package blurpanel

import app.editor2.ColorPickerPanel

/** The blur and colour panels' header buttons (ColorPickerPanel.headerBar): 0 the cancel (owner), 1 the done (controller). */
class BlurAction(private val panel: ColorPickerPanel, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ((if (kind == 0) panel.owner else panel.controller) as () -> Any?).invoke()
    }
}
