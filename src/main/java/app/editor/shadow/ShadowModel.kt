package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import model.BlendMode2

@Serializable(with = ShadowModelSerializer::class)
data class ShadowModel(
    var color: ColorModel = ColorModel(),
    var gradientColor: GradientModel = GradientModel(),
    var alpha: Float = 0f,
    var radius: Float = 100f,
    var offsetX: Float = 20f,
    var offsetY: Float = 20f,
    var horizontalScale: Float = 100f,
    var verticalScale: Float = 100f,
    var blendMode: BlendMode2 = BlendMode2.NORMAL
) {
    /** The form StateAction builds the first shadow in, from the shadow's UI model; the model keeps no selection type (a shadow turned off has alpha 0). */
    @Suppress("UNUSED_PARAMETER")
    constructor(selectionType: model.ColorSelectionType, color: ColorModel, radius: Float, gradientColor: GradientModel, alpha: Float) :
        this(color, gradientColor, alpha, radius)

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

    companion object {
        // Serializer of the blendMode element (index 8), created on first use; other slots stay null.
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<BlendMode2>() },
        )
    }
}
