/*
 * Converts BorderModel to and from kotlinx.serialization formats through a descriptor of thirteen
 * optional elements, indexed 0 to 12 in constructor order. childSerializers, deserialize and
 * serialize all address elements by those indices and take the enum and list serializers from
 * BorderModel.serializers at 0, 5 and 12, so the descriptor, that array and the when branches must
 * change together. Decoding records which indices arrived in a bit mask and gives absent fields
 * the constructor defaults. Encoding leaves out any value equal to its default unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.BlendMode2
import model.ColorSelectionType
import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
import app.styletext.TextureModel
import app.styletext.TextureModelSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object BorderModelSerializer : GeneratedSerializer<BorderModel> {
    override val descriptor: SerialDescriptor

    /**
     * Builds the descriptor once, when the object is first used; it declares 13 elements, matching
     * the addElement calls below.
     */
    init {
        val descriptorBuilder: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.BorderModel",
                BorderModelSerializer,
                13)
        // Call order fixes each element's index, from borderColorSelectionType at 0 to blendMode
        // at 12. The true flag marks each element optional, so input may omit any of them.
        descriptorBuilder.addElement("borderColorSelectionType", true)
        descriptorBuilder.addElement("color", true)
        descriptorBuilder.addElement("alpha", true)
        descriptorBuilder.addElement("gradientColor", true)
        descriptorBuilder.addElement("width", true)
        descriptorBuilder.addElement("cycleColor", true)
        descriptorBuilder.addElement("texture", true)
        descriptorBuilder.addElement("radius", true)
        descriptorBuilder.addElement("offsetX", true)
        descriptorBuilder.addElement("offsetY", true)
        descriptorBuilder.addElement("horizontalScale", true)
        descriptorBuilder.addElement("verticalScale", true)
        descriptorBuilder.addElement("blendMode", true)
        descriptor = descriptorBuilder
    }

    /**
     * Returns one serializer per element index in descriptor order. Slots 0, 5 and 12 force the
     * lazy values in BorderModel.serializers, and the !! throws if any of those slots is ever
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<Lazy<KSerializer<*>>?> = BorderModel.serializers
        return arrayOf(serializers[0]!!.value,
            ColorModelSerializer,
            FloatSerializer,
            GradientModelSerializer,
            FloatSerializer,
            serializers[5]!!.value,
            TextureModelSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            FloatSerializer,
            serializers[12]!!.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BorderModel {
        // Bit i is set once element i has been read. For example, index 10 sets 0x400 (1 shl 10).
        // After the loop, a clear bit means the element was absent.
        var seen = 0
        var borderColorSelectionType: Any? = null
        var color: Any? = null
        // These float starting values reach the instance only when their bit is set, which never
        // happens without a decoded value. The 0.0f given to horizontalScale and verticalScale
        // here is therefore replaced by 100 below.
        var alpha = 0.0f
        var gradientColor: Any? = null
        var width = 0.0f
        var cycleColor: Any? = null
        var texture: Any? = null
        var radius = 0.0f
        var offsetX = 0.0f
        var offsetY = 0.0f
        var horizontalScale = 0.0f
        var verticalScale = 0.0f
        var blendMode: Any? = null
        val descriptor: SerialDescriptor = BorderModelSerializer.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<Lazy<KSerializer<*>>?> = BorderModel.serializers
        var running = true
        while (running) {
            // Elements come in whatever order the input holds them. -1 ends the loop, and any
            // index outside 0..12 raises UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // The value decoded so far is passed back as the previous value, null on the
                    // first occurrence, so a repeated key can be merged by formats that do so.
                    borderColorSelectionType = input.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0]!!.value,
                        borderColorSelectionType
                    ) as ColorSelectionType
                    // Each branch sets only its own bit, so a key read twice still leaves one bit
                    // set.
                    seen = seen or 0x1
                }

                1 -> {
                    color =
                        input.decodeSerializableElement(descriptor, 1, ColorModelSerializer,
                            color)
                    seen = seen or 0x2
                }

                2 -> {
                    alpha = input.decodeFloatElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    gradientColor = input.decodeSerializableElement(descriptor,
                        3,
                        GradientModelSerializer,
                        gradientColor)
                    seen = seen or 0x8
                }

                4 -> {
                    width = input.decodeFloatElement(descriptor, 4)
                    seen = seen or 0x10
                }

                // The slot 5 list serializer yields a List whose element type the unchecked cast
                // does not verify.
                5 -> {
                    cycleColor = input.decodeSerializableElement(
                        descriptor,
                        5,
                        serializers[5]!!.value,
                        cycleColor
                    ) as List<ColorModel>
                    seen = seen or 0x20
                }

                6 -> {
                    texture = input.decodeSerializableElement(descriptor,
                        6,
                        TextureModelSerializer,
                        texture)
                    seen = seen or 0x40
                }

                7 -> {
                    radius = input.decodeFloatElement(descriptor, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    offsetX = input.decodeFloatElement(descriptor, 8)
                    seen = seen or 0x100
                }

                9 -> {
                    offsetY = input.decodeFloatElement(descriptor, 9)
                    seen = seen or 0x200
                }

                10 -> {
                    horizontalScale = input.decodeFloatElement(descriptor, 10)
                    seen = seen or 0x400
                }

                11 -> {
                    verticalScale = input.decodeFloatElement(descriptor, 11)
                    seen = seen or 0x800
                }

                12 -> {
                    blendMode =
                        input.decodeSerializableElement(descriptor, 12, serializers[12]!!.value,
                            blendMode)
                    seen = seen or 0x1000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before any instance exists, so an
        // exception in decoding leaves no partly filled model behind.
        input.endStructure(descriptor)
        // Starts from the no-argument constructor and assigns all thirteen properties. Each takes
        // the decoded local when its bit is set, and otherwise the same default the constructor
        // uses.
        val instance: BorderModel = BorderModel()
        if (seen and 0x1 == 0) {
            instance.borderColorSelectionType = ColorSelectionType.None
        } else {
            instance.borderColorSelectionType = borderColorSelectionType as ColorSelectionType
        }
        if (seen and 0x2 == 0) {
            instance.color = ColorModel()
        } else {
            instance.color = color as ColorModel
        }
        if (seen and 0x4 == 0) {
            instance.alpha = 0.0f
        } else {
            instance.alpha = alpha
        }
        if (seen and 0x8 == 0) {
            instance.gradientColor = GradientModel()
        } else {
            instance.gradientColor = gradientColor as GradientModel
        }
        if (seen and 0x10 == 0) {
            instance.width = 0.0f
        } else {
            instance.width = width
        }
        if (seen and 0x20 == 0) {
            instance.cycleColor = emptyList()
        } else {
            instance.cycleColor = cycleColor as List<ColorModel>
        }
        if (seen and 0x40 == 0) {
            instance.texture = TextureModel()
        } else {
            instance.texture = texture as TextureModel
        }
        if (seen and 0x80 == 0) {
            instance.radius = 0.0f
        } else {
            instance.radius = radius
        }
        if (seen and 0x100 == 0) {
            instance.offsetX = 0.0f
        } else {
            instance.offsetX = offsetX
        }
        if (seen and 0x200 == 0) {
            instance.offsetY = 0.0f
        } else {
            instance.offsetY = offsetY
        }
        // Input holding only width 2 gives seen 0x10. The result then has width 2, both scales at
        // 100 and every other field at its default.
        if (seen and 0x400 == 0) {
            instance.horizontalScale = 100.0f
        } else {
            instance.horizontalScale = horizontalScale
        }
        if (seen and 0x800 == 0) {
            instance.verticalScale = 100.0f
        } else {
            instance.verticalScale = verticalScale
        }
        if (seen and 0x1000 == 0) {
            instance.blendMode = BlendMode2.NORMAL
        } else {
            instance.blendMode = blendMode as BlendMode2
        }
        return instance
    }

    /**
     * BorderModel has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Each element is written only when the format asks to encode defaults or the value differs
     * from the constructor default. A model left at all defaults therefore encodes as an empty
     * structure in a format that skips defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BorderModel) {
        val obj = value
        val descriptor: SerialDescriptor = BorderModelSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers: Array<Lazy<KSerializer<*>>?> = BorderModel.serializers
        if (output.shouldEncodeElementDefault(descriptor,
                0) || obj.borderColorSelectionType != ColorSelectionType.None
        ) {
            // The slot is typed KSerializer<*>, which cannot accept a value, so it is cast to
            // KSerializer<Any?> to take the enum.
            output.encodeSerializableElement(descriptor,
                0,
                serializers[0]!!.value as KSerializer<Any?>,
                obj.borderColorSelectionType)
        }
        // Whether color counts as default rests on ColorModel's equals against a fresh
        // ColorModel(); gradientColor and texture below work the same way.
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.color != ColorModel()) {
            output.encodeSerializableElement(descriptor, 1, ColorModelSerializer, obj.color)
        }
        // compareTo is used instead of !=. -0.0f compares below 0.0f and NaN above it, so both are
        // written, while exactly 0.0f is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.alpha.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 2, obj.alpha)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                3) || obj.gradientColor != GradientModel()
        ) {
            output.encodeSerializableElement(descriptor,
                3,
                GradientModelSerializer,
                obj.gradientColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.width.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 4, obj.width)
        }
        // List equality is by contents, so an empty list of any list class counts as the default
        // and is skipped.
        if (output.shouldEncodeElementDefault(descriptor,
                5) || obj.cycleColor != emptyList<ColorModel>()
        ) {
            output.encodeSerializableElement(descriptor, 5, serializers[5]!!.value as KSerializer<Any?>, obj.cycleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                6) || obj.texture != TextureModel()
        ) {
            output.encodeSerializableElement(descriptor,
                6,
                TextureModelSerializer,
                obj.texture)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || obj.radius.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 7, obj.radius)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || obj.offsetX.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 8, obj.offsetX)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || obj.offsetY.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 9, obj.offsetY)
        }
        // The scale default is 100, so 100.0f is skipped and a value such as 50.0f is written.
        if (output.shouldEncodeElementDefault(descriptor,
                10) || obj.horizontalScale.compareTo(100.0f) != 0
        ) {
            output.encodeFloatElement(descriptor, 10, obj.horizontalScale)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                11) || obj.verticalScale.compareTo(100.0f) != 0
        ) {
            output.encodeFloatElement(descriptor, 11, obj.verticalScale)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                12) || obj.blendMode != BlendMode2.NORMAL
        ) {
            output.encodeSerializableElement(descriptor,
                12,
                serializers[12]!!.value as KSerializer<Any?>,
                obj.blendMode)
        }
        // Closes the structure once every chosen element has been written.
        output.endStructure(descriptor)
    }
}
