package app.overlay

import app.state.ObservableValue

/** Whether the panel's blocking overlay dialog shows (BackgroundPanel.renderOverlayDialog reads visible). */
class OverlayState {
    val visible = ObservableValue(false)
}
