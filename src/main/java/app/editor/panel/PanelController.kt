package app.editor.panel

import app.state.ObservableValue

/** The panel whose toggle WatermarkPanel's permission prompt shows (every kind but 16). */
interface PanelController {
    val toggleState: ObservableValue<Boolean>
}
