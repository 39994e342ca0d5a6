package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.styletext.TextureModel
import kotlinx.serialization.Serializable
import model.BlendMode2
import model.ColorSelectionType

/**
 * Every field has a default, so kotlinx decoding accepts input with any of these keys missing.
 */
@Serializable
data class TextColorModel(
    var textColorSelectionType: ColorSelectionType = ColorSelectionType.ColorAsset,
    var color: ColorModel = ColorModel(),
    var cycleColor: List<ColorModel> = emptyList(),
    var gradientColor: GradientModel = GradientModel(),
    var texture : TextureModel = TextureModel(),
    var alpha: Float = 100f,
    var radius: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var horizontalScale: Float = 100f,
    var verticalScale: Float = 100f,
    var blendMode: BlendMode2 = BlendMode2.NORMAL
)
