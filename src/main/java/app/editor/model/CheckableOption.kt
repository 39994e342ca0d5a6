package app.editor.model

import app.state.ObservableValue

/**
 * One option of the report dialog: whether it is ticked, and its label, which the report sends as
 * its key (ShareSummaryAction keeps the ticked ones).
 */
data class CheckableOption(val enabled: ObservableValue<Boolean>, val key: String)
