package adjustment

import app.editor3.EditorViewModel
import filters.BlurModel
import filters.ColorModel
import filters.ToneModel

/**
 * The adjust panel's state (WatermarkPanel kind 13): the editor and the tone, colour and blur it edits,
 * with the sliders' bounds (brightness and contrast -100..100, saturation 0..200 as a percentage; no
 * caller tells other bounds).
 */
class AdjustmentViewModel(val editor: EditorViewModel, val tone: ToneModel, val color: ColorModel, val blur: BlurModel) {
    val minValue: Int = -100
    val maxValue: Int = 100
    val maxIntensity: Int = 200
}
