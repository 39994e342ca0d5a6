package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import kotlinx.serialization.Serializable
import model.BlendMode2

@Serializable
data class ShadowModel(
    val color: ColorModel = ColorModel(),
    val gradientColor: GradientModel = GradientModel(),
    val alpha: Float = 0f,
    val radius: Float = 100f,
    val offsetX: Float = 20f,
    val offsetY: Float = 20f,
    val horizontalScale: Float = 100f,
    val verticalScale: Float = 100f,
    val blendMode: BlendMode2 = BlendMode2.NORMAL
) {
    /**
     * Unlike equals, colour and gradient match by id alone, so models differing only in other
     * colour or gradient fields still count as the same.
     */
    fun isSameAs(other: ShadowModel): Boolean {
        // Float fields compare with ==, so a NaN value never matches.
        return color.id == other.color.id && gradientColor.gradientId == other.gradientColor.gradientId && alpha == other.alpha && radius == other.radius && offsetX == other.offsetX && offsetY == other.offsetY &&
                blendMode == other.blendMode &&
                horizontalScale == other.horizontalScale && verticalScale == other.verticalScale
    }
}
