package format

/** The timeline ruler's "mm:ss" (ColorPickerPanel.timeRuler): app.time.TimeFormat. */
typealias TimeFormat = app.time.TimeFormat
