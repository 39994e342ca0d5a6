package app.effect

import app.state.ObservableValue

/** The effect panel the editor's panel holder keeps (TaskCoroutine kinds 26 and the last: its overlay closed while shown, its close). */
interface EffectPanel {
    val overlayVisible: ObservableValue<Boolean>

    fun closeOverlay()

    /** closeOverlay under the name the export screen's quick action (ExportUiEventHandler) calls. */
    fun dismiss() = closeOverlay()

    val onClose: () -> Any?
}
