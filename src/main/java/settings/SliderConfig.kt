package settings

import app.chart.ComposeComponents

/** The slider row WatermarkPanel draws (kind 10): the icon factory and the slider style it passes on. */
interface SliderConfig {
    val factory: ComposeComponents
    val style: Any?
}
