package panels

import app.state.ObservableValue

/** A panel's state: whether it shows. */
interface PanelState {
    val visible: ObservableValue<Boolean>
}
