package landing

import app.state.ObservableValue

/** The landing screen's state: whether it is enabled and whether it is open (MultiCaseLambda's last kind). */
class LandingState {
    val enabled = ObservableValue(false)
    val open = ObservableValue(false)
}
