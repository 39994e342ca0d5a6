package app.effect

import app.state.ObservableValue

/** The effect panel the editor's panel holder keeps (TaskCoroutine kinds 26 and the last: its overlay closed while shown, its close). */
interface EffectPanel {
    val overlayVisible: ObservableValue<Boolean>

    fun closeOverlay()

    val onClose: () -> Any?

    /** Closes the panel (the export screen's quick action, ExportUiEventHandler kind 0). */
    fun dismiss()
}
