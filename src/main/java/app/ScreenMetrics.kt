package app

/** The screen's scale factors (screen.ScreenMetrics) under the name the permission screens read them by. */
typealias ScreenMetrics = screen.ScreenMetrics
