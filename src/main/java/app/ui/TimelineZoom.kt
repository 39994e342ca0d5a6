package app.ui

/** The timeline's zoom ranges (MediaConstants) under the name AdjustFilterController sets them by. */
typealias TimelineZoom = app.slider.defaults.MediaConstants
