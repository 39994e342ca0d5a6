/*
 * Converts OffsetPathModel to and from a 13-element structure whose element order matches the
 * constructor order and the companion's childSerializers slots. Decoding reads elements in
 * whatever order the decoder gives them and records each one in a bitmask. It then builds a new
 * instance that takes the values it read and the class defaults for the rest. Encoding skips any
 * element equal to its default unless the format asks for defaults. Because of this, the defaults
 * in serialize, deserialize and the data class must stay the same. Nested colors, gradients,
 * textures and shadows go through their own serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
import app.styletext.TextureModel
import app.styletext.TextureModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.BlendMode2

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OffsetPathModelSerializer : GeneratedSerializer<OffsetPathModel> {
    /**
     * The 13 passed here must equal the number of addElement calls. Passing true marks every
     * element optional, so input that leaves an element out still decodes. The serial name is the
     * string given, not the Kotlin package of the class.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.OffsetPathModel", this,13).apply {
        addElement("width", true)
        addElement("color", true)
        addElement("gradientColor", true)
        addElement("texture", true)
        addElement("cycleColor", true)
        addElement("blendMode", true)
        addElement("opacity", true)
        addElement("radius", true)
        addElement("offsetX", true)
        addElement("offsetY", true)
        addElement("horizontalScale", true)
        addElement("verticalScale", true)
        addElement("shadowList", true)
    }
    /**
     * Returned in element index order. The list and enum serializers come from the lazy companion
     * slots, which are created on first use here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            ColorModelSerializer,
            GradientModelSerializer,
            TextureModelSerializer,
            OffsetPathModel.childSerializers[4]!!.value,
            OffsetPathModel.childSerializers[5]!!.value,
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            OffsetPathModel.childSerializers[12]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): OffsetPathModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read
        var status = 0
        // These locals start at zero or null, not at the model defaults. For example,
        // horizontalScale starts at 0 here but becomes 100 at the end if it was never read.
        var width = 0
        var color: ColorModel? = null
        var gradientColor: GradientModel? = null
        var texture: TextureModel? = null
        var cycleColor: List<ColorModel>? = null
        var blendMode: BlendMode2? = null
        var opacity = 0
        var radius = 0
        var offsetX = 0
        var offsetY = 0
        var horizontalScale = 0
        var verticalScale = 0
        var shadowList: ArrayList<ShadowModel>? = null
        var loop = true
        while (loop) {
            // An index of -1 means the structure has no more elements. Any other index outside 0
            // to 12 falls to the else branch and throws.
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    width = input.decodeIntElement(descriptor, 0)
                    // Each branch sets bit (1 shl index). Here index 0 sets 1, and index 10 sets
                    // 1024.
                    status = status or 1
                }
                1 -> {
                    // The current local is passed as the previous value. On the first occurrence
                    // of the element it is still null.
                    color =
                        input.decodeSerializableElement(
                            descriptor,
                            1,
                            ColorModelSerializer,
                            color
                        )
                    status = status or 2
                }
                2 -> {
                    gradientColor =
                        input.decodeSerializableElement(
                            descriptor,
                            2,
                            GradientModelSerializer,
                            gradientColor
                        )
                    status = status or 4
                }
                3 -> {
                    texture =
                        input.decodeSerializableElement(
                            descriptor,
                            3,
                            TextureModelSerializer,
                            texture
                        )
                    status = status or 8
                }
                4 -> {
                    // The cast is needed because the companion slots are typed KSerializer<*>.
                    cycleColor =
                        input.decodeSerializableElement(
                            descriptor,
                            4,
                            OffsetPathModel.childSerializers[4]!!.value as KSerializer<List<ColorModel>>,
                            cycleColor
                        )
                    status = status or 16
                }
                5 -> {
                    blendMode =
                        input.decodeSerializableElement(
                            descriptor,
                            5,
                            OffsetPathModel.childSerializers[5]!!.value as KSerializer<BlendMode2>,
                            blendMode
                        )
                    status = status or 32
                }
                6 -> {
                    opacity = input.decodeIntElement(descriptor, 6)
                    status = status or 64
                }
                7 -> {
                    radius = input.decodeIntElement(descriptor, 7)
                    status = status or 128
                }
                8 -> {
                    offsetX = input.decodeIntElement(descriptor, 8)
                    status = status or 256
                }
                9 -> {
                    offsetY = input.decodeIntElement(descriptor, 9)
                    status = status or 512
                }
                10 -> {
                    horizontalScale = input.decodeIntElement(descriptor, 10)
                    status = status or 1024
                }
                11 -> {
                    verticalScale = input.decodeIntElement(descriptor, 11)
                    status = status or 2048
                }
                12 -> {
                    // ListSerializer in kotlinx.serialization builds an ArrayList when decoding,
                    // which is the type this cast and the shadowList field expect.
                    shadowList = input.decodeSerializableElement(descriptor, 12, OffsetPathModel.childSerializers[12]!!.value as KSerializer<ArrayList<ShadowModel>>, shadowList)
                    status = status or 4096
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure. The two calls must pair up.
        input.endStructure(descriptor)
        // Starts from a default instance and then sets every field. A clear bit gives that field's
        // default. For example, input that holds only width 5 gives status 1, width 5,
        // horizontalScale and verticalScale 100, and an empty shadowList. Each !! runs only when
        // its bit shows the element was decoded.
        return OffsetPathModel().also { r ->
            r.width = if (status and 1 == 0) 0 else width
            r.color = if (status and 2 == 0) ColorModel() else color!!
            r.gradientColor = if (status and 4 == 0) GradientModel() else gradientColor!!
            r.texture = if (status and 8 == 0) TextureModel() else texture!!
            r.cycleColor = if (status and 16 == 0) listOf() else cycleColor!!
            r.blendMode = if (status and 32 == 0) BlendMode2.NORMAL else blendMode!!
            r.opacity = if (status and 64 == 0) 0 else opacity
            r.radius = if (status and 128 == 0) 0 else radius
            r.offsetX = if (status and 256 == 0) 0 else offsetX
            r.offsetY = if (status and 512 == 0) 0 else offsetY
            // Absent scales fall back to 100, not to the 0 the locals started with.
            r.horizontalScale = if (status and 1024 == 0) 100 else horizontalScale
            r.verticalScale = if (status and 2048 == 0) 100 else verticalScale
            r.shadowList = if (status and 4096 == 0) arrayListOf() else shadowList!!
        }
    }

    override fun serialize(encoder: Encoder, value: OffsetPathModel) {
        val r = value
        // The list is read once here and used for both the default check and the write below.
        val shadowList = r.shadowList
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = OffsetPathModel.childSerializers
        // shouldEncodeElementDefault returns true when the format is set to encode defaults.
        // Otherwise an element is written only when it differs from its default. For example,
        // width 0 is left out and width 3 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || r.width != 0) {
            output.encodeIntElement(descriptor, 0, r.width)
        }
        // The value is compared by equals against a newly built ColorModel. The same pattern holds
        // for the gradient and texture below.
        if (output.shouldEncodeElementDefault(descriptor, 1) || r.color != ColorModel()) {
            output.encodeSerializableElement(descriptor, 1, ColorModelSerializer, r.color)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || r.gradientColor != GradientModel()) {
            output.encodeSerializableElement(descriptor, 2, GradientModelSerializer, r.gradientColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || r.texture != TextureModel()) {
            output.encodeSerializableElement(descriptor, 3, TextureModelSerializer, r.texture)
        }
        // Any empty list equals listOf(), so an empty cycleColor is left out.
        if (output.shouldEncodeElementDefault(descriptor, 4) || r.cycleColor != listOf<ColorModel>()) {
            output.encodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<List<ColorModel>>, r.cycleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || r.blendMode != BlendMode2.NORMAL) {
            output.encodeSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<BlendMode2>, r.blendMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || r.opacity != 0) {
            output.encodeIntElement(descriptor, 6, r.opacity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || r.radius != 0) {
            output.encodeIntElement(descriptor, 7, r.radius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || r.offsetX != 0) {
            output.encodeIntElement(descriptor, 8, r.offsetX)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || r.offsetY != 0) {
            output.encodeIntElement(descriptor, 9, r.offsetY)
        }
        // Scales are left out when they are 100, which matches the value deserialize fills in when
        // they are absent.
        if (output.shouldEncodeElementDefault(descriptor, 10) || r.horizontalScale != 100) {
            output.encodeIntElement(descriptor, 10, r.horizontalScale)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || r.verticalScale != 100) {
            output.encodeIntElement(descriptor, 11, r.verticalScale)
        }
        // An empty shadowList is left out, and deserialize gives back an empty ArrayList for it.
        if (output.shouldEncodeElementDefault(descriptor, 12) || shadowList != arrayListOf<ShadowModel>()) {
            output.encodeSerializableElement(descriptor, 12, serializers[12]!!.value as KSerializer<ArrayList<ShadowModel>>, shadowList)
        }
        output.endStructure(descriptor)
    }

    /**
     * OffsetPathModel has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
