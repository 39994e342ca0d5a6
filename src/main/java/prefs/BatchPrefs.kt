package prefs

import data.AppDefaults
import model.SpacerLevel

/**
 * The sizes and adjust-row labels cross_promo MultiCaseLambda kind 8 reads: spacing from
 * AppDefaults, and the adjust tools' labels, which no language's strings hold (English).
 */
object BatchPrefs {
    fun spacerSize(level: SpacerLevel): Float = AppDefaults.spacerSize(level)

    val mediaCompButtonBrightnessText: String get() = "Brightness"
    val mediaCompButtonContrastText: String get() = "Contrast"
    val mediaCompButtonSaturationText: String get() = "Saturation"
    val mediaCompButtonHueText: String get() = "Hue"
    val mediaCompButtonHslText: String get() = "HSL"
    val mediaCompButtonSharpnessText: String get() = "Sharpness"
    val mediaCompButtonCurveText: String get() = "Curve"
    val mediaCompButtonTemperatureText: String get() = "Temperature"
    val mediaCompButtonVignetteText: String get() = "Vignette"
    val mediaCompButtonGrainText: String get() = "Grain"
}
