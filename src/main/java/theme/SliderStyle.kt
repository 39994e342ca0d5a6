package theme

/** app.model2.SliderModel (a slider's range, value, marker and colours) under the name the slider drawer (app.chart.SliderCanvasDrawer) imports it by, as GaugeCanvasDraw reads it. */
typealias SliderStyle = app.model2.SliderModel
