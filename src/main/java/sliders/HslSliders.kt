package sliders

import app.model2.SliderModel
import app.slider.defaults.SliderDefaults

/** The HSL panel's three slider ranges (WatermarkPanel.HslPanel): hue -180..180, saturation and lightness -100..100. */
object HslSliders {
    val hue: SliderModel = SliderDefaults.hueRange
    val saturation: SliderModel? = SliderDefaults.fullRangeA
    val lightness: SliderModel? = SliderDefaults.fullRangeB
}
