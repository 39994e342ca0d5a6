package components

/** The UI kit under the name WatermarkPanel's record toolbar casts it to (app.chart.ComposeComponents). */
typealias ComponentKit = app.chart.ComposeComponents
