package blurpanel

import app.editor2.ColorPickerPanel
import blur.BlurController

/**
 * A blur slider's change (ColorPickerPanel.blurSliders): kinds 0, 2 and 3 set the radius, 1 the
 * angle, 4 the threshold, 5 to 7 the three channels; the panel's slider listener is then told the
 * settings.
 */
class BlurSliderChange(private val panel: ColorPickerPanel, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val controller = panel.state as BlurController
        val settings = controller.settings().copy()
        val amount = (value as Number).toFloat()
        when (kind) {
            1 -> settings.angle = amount
            4 -> settings.threshold = amount
            5 -> settings.channelOne = amount
            6 -> settings.channelTwo = amount
            7 -> settings.channelThree = amount
            else -> settings.radius = amount
        }
        controller.setBlurState(settings)
        (panel.listener as (Any?) -> Any?).invoke(settings)
    }
}
