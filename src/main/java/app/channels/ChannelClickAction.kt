package app.channels

import app.ctrl.GradingAction
import app.editor.overlay.WatermarkPanel
import app.state.ObservableValue

/**
 * A channel button's click in the tone curve's channel row (ComposeContentLambda 7): selects channel
 * [index] (RGB, red, green, blue) in the value that row reads (the curve panel's presetContainer, as
 * WatermarkPanel kind 16 observes it).
 */
class ChannelClickAction(private val panel: WatermarkPanel, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ((panel.model as WatermarkPanel).presetContainer as ObservableValue<Any?>).value = GradingAction.entries[index]
    }
}
