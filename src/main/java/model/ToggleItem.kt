package model

import app.state.ObservableValue

/** A labelled on/off choice in a list of toggles; [checked] holds its state, all start off. */
class ToggleItem(val checked: ObservableValue<Boolean>, val label: String) {
    /** [checked] and [label] under the names the report sheet's submit reads (ShareSummaryAction). */
    val enabled: ObservableValue<Boolean> get() = checked
    val key: String get() = label
}
