/*
 * Holds the settings of an offset path: stroke width, a solid color, gradient or texture fill,
 * cycling colors, blend mode, opacity, radius, offsets, scales and a list of shadows. Reading and
 * writing go through OffsetPathModelSerializer, which uses the serializers held in the companion.
 */
package app.editor.shadow

import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.styletext.TextureModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer
import model.BlendMode2

/**
 * The defaults here must match the ones OffsetPathModelSerializer fills in on decode and leaves
 * out on encode. For example, horizontalScale is 100 here and 100 there.
 */
@Serializable(with = OffsetPathModelSerializer::class)
data class OffsetPathModel(
    var width: Int = 0,
    var color: ColorModel = ColorModel(),
    var gradientColor: GradientModel = GradientModel(),
    var texture: TextureModel = TextureModel(),
    var cycleColor: List<ColorModel> = listOf(),
    var blendMode: BlendMode2 = BlendMode2.NORMAL,
    var opacity: Int = 0,
    var radius: Int = 0,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var horizontalScale: Int = 100,
    var verticalScale: Int = 100,
    var shadowList: ArrayList<ShadowModel> = arrayListOf()
) {
    /**
     * Array positions follow the serial element order. Only slots 4, 5 and 12 hold serializers,
     * and the serializer reads them with !!, so moving a slot breaks decoding.
     */
    companion object {
        // Serializers of the list and enum elements by element index, created on first use
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ColorModelSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<BlendMode2>() },
            null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ShadowModelSerializer) },
        )
    }
}
