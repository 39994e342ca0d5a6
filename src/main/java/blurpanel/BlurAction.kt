package blurpanel

import app.editor2.ColorPickerPanel

/** The blur panel's header buttons (ColorPickerPanel.headerBar kind 1): 0 its cancel (owner), 1 its done (controller). */
class BlurAction(private val panel: ColorPickerPanel, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ((if (kind == 0) panel.owner else panel.controller) as () -> Any?).invoke()
    }
}
