package model

import app.state.ObservableValue

/** A labelled on/off choice in a list of toggles; [checked] holds its state, all start off. */
class ToggleItem(val checked: ObservableValue<Boolean>, val label: String)
