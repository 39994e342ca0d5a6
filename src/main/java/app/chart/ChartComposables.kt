package app.chart

/** ComposeComponents (the UI kit) under the name the slider drawer (SliderCanvasDrawer) takes it by, in the place GaugeCanvasDraw takes it as ActionButtonHost. */
typealias ChartComposables = ComposeComponents
