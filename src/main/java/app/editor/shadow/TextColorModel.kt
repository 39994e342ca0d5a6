/*
 * Holds the full text colour state: the selected colour mode, a single colour, a list of colours,
 * a gradient, a texture, and numeric alpha, radius, offset, scale and blend settings. The class is
 * encoded by TextColorModelSerializer, not by a generated serializer. The companion keeps one
 * lazily built element serializer per constructor property. Three alias properties expose the
 * mode, gradient and colour list under second names, and these aliases read and write the same
 * backing properties.
 */
package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.styletext.TextureModel
import app.model2.ColorModelSerializer
import app.model2.GradientModelSerializer
import app.styletext.TextureModelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import model.BlendMode2
import model.ColorSelectionType

/**
 * Because this is a data class, equals, hashCode and copy cover only the twelve constructor
 * properties, so the alias properties below never affect equality.
 */
@Serializable(with = TextColorModelSerializer::class)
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
) {
    /** The fields under the names StateAction writes when it applies the text colour. */
    var colorType: ColorSelectionType get() = textColorSelectionType; set(value) { textColorSelectionType = value }
    /**
     * Assigning gradient replaces gradientColor itself, so the new value shows through both names.
     */
    var gradient: GradientModel get() = gradientColor; set(value) { gradientColor = value }
    /**
     * Assigning colorStops replaces cycleColor, so both names always hold the same list.
     */
    var colorStops: List<ColorModel> get() = cycleColor; set(value) { cycleColor = value }

    /**
     * The array order follows the constructor: index 0 is the mode, 1 the colour, 2 the colour
     * list, 3 the gradient, 4 the texture, 5 to 10 the six floats from alpha to verticalScale, and
     * 11 the blend mode. With PUBLICATION mode, concurrent first reads may each run an
     * initializer, but every reader gets the first value stored.
     */
    companion object {
        // Serializers of the elements by descriptor index, created on first use.
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ColorSelectionType>() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ColorModelSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ColorModelSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { GradientModelSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { TextureModelSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<BlendMode2>() },
        )
    }
}
