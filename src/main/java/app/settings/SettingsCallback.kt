package app.settings

import app.chart.Action
import app.editor.overlay.WatermarkPanel

/**
 * The action of WatermarkPanel's title row in its transition panel (kind 5, the one its caller
 * builds): applies the edited transition, as the panel's TransitionAction 0 does. The permission
 * dialog's go-to-settings button takes the same type.
 */
class SettingsCallback(@JvmField val owner: WatermarkPanel, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? = owner.applyTransition()
}
