package app.chart.format

/** The outputs list's state (app.output.OutputFileState) under the name its body (BackgroundPanel.showFormatOptions) reads it by. */
typealias FormatListState = app.output.OutputFileState
