package model

/** A dialog's close and save buttons (app.chart.ActionDispatcher kinds 0 and 1). */
enum class DialogAction {
    CLOSE,
    SAVE,
}
