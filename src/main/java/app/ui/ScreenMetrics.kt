package app.ui

/** The screen's scale factors (screen.ScreenMetrics) under the name the picker list (billing.MediaPickerView) reads them by. */
typealias ScreenMetrics = screen.ScreenMetrics
