/*
 * Converts ShadowModel to and from a 9-element structure: a color, a gradient, six floats and a
 * blend mode. It follows the same scheme as OffsetPathModelSerializer. Decoding records each
 * element it reads in a bitmask and fills the rest with defaults. Encoding writes an element only
 * when it differs from that default or when the format asks for defaults. The defaults used are
 * alpha 0, radius 100, offsets 20, scales 100 and BlendMode2.NORMAL, and both directions must
 * agree on them. The blend mode serializer comes from slot 8 of ShadowModel.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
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
object ShadowModelSerializer : GeneratedSerializer<ShadowModel> {
    /**
     * The 9 passed here must equal the number of addElement calls. Each element is optional, so it
     * may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.ShadowModel", this,9).apply {
        addElement("color", true)
        addElement("gradientColor", true)
        addElement("alpha", true)
        addElement("radius", true)
        addElement("offsetX", true)
        addElement("offsetY", true)
        addElement("horizontalScale", true)
        addElement("verticalScale", true)
        addElement("blendMode", true)
    }
    /**
     * Slot 8 of ShadowModel.childSerializers is dereferenced with !!, so it must hold the enum
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ColorModelSerializer,
            GradientModelSerializer,
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            ShadowModel.childSerializers[8]!!.value,)
    }

    override fun deserialize(decoder: Decoder): ShadowModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        var blendMode: BlendMode2? = null
        // Bit i is set once element i has been read
        var status = 0
        var color: ColorModel? = null
        var gradientColor: GradientModel? = null
        // The float locals start at 0f whatever their defaults are. The defaults are applied only
        // after the loop, based on status.
        var alpha = 0f
        var radius = 0f
        var offsetX = 0f
        var offsetY = 0f
        var horizontalScale = 0f
        var verticalScale = 0f

        while (loop) {
            // An index of -1 ends the loop. An index outside 0 to 8 throws UnknownFieldException.
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    color =
                        input.decodeSerializableElement(
                            descriptor,
                            0,
                            ColorModelSerializer,
                            color
                        )
                    status = status or 1
                }
                1 -> {
                    gradientColor =
                        input.decodeSerializableElement(
                            descriptor,
                            1,
                            GradientModelSerializer,
                            gradientColor
                        )
                    status = status or 2
                }
                2 -> {
                    alpha = input.decodeFloatElement(descriptor, 2)
                    status = status or 4
                }
                3 -> {
                    radius = input.decodeFloatElement(descriptor, 3)
                    status = status or 8
                }
                4 -> {
                    offsetX = input.decodeFloatElement(descriptor, 4)
                    status = status or 16
                }
                5 -> {
                    offsetY = input.decodeFloatElement(descriptor, 5)
                    status = status or 32
                }
                6 -> {
                    horizontalScale = input.decodeFloatElement(descriptor, 6)
                    status = status or 64
                }
                7 -> {
                    verticalScale = input.decodeFloatElement(descriptor, 7)
                    status = status or 128
                }
                8 -> {
                    // The cast turns the star-typed companion slot into the enum serializer this
                    // field needs.
                    blendMode =
                        input.decodeSerializableElement(
                            descriptor,
                            8,
                            ShadowModel.childSerializers[8]!!.value as KSerializer<BlendMode2>,
                            blendMode
                        )
                    status = status or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // Each clear bit gives that field's default. For example, input that holds only alpha 0.5
        // gives status 4, radius 100, offsetX and offsetY 20, and both scales 100.
        return ShadowModel().also {
            it.color = if (status and 1 == 0) ColorModel() else color!!
            it.gradientColor = if (status and 2 == 0) GradientModel() else gradientColor!!
            it.alpha = if (status and 4 == 0) 0.0f else alpha
            // An absent radius becomes 100 rather than the 0 the local held. Absent offsets become
            // 20 in the same way.
            it.radius = if (status and 8 == 0) 100.0f else radius
            it.offsetX = if (status and 16 == 0) 20.0f else offsetX
            it.offsetY = if (status and 32 == 0) 20.0f else offsetY
            it.horizontalScale = if (status and 64 == 0) 100.0f else horizontalScale
            it.verticalScale = if (status and 128 == 0) 100.0f else verticalScale
            it.blendMode = if (status and 256 == 0) BlendMode2.NORMAL else blendMode!!
        }
    }

    override fun serialize(encoder: Encoder, value: ShadowModel) {
        val r = value
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || r.color != ColorModel()) output.encodeSerializableElement(descriptor,0,ColorModelSerializer,r.color)
        if (output.shouldEncodeElementDefault(descriptor, 1) || r.gradientColor != GradientModel()) output.encodeSerializableElement(descriptor,1,GradientModelSerializer,r.gradientColor)
        // Float.compareTo tells -0.0f apart from 0.0f and treats NaN as equal to itself. So an
        // alpha of -0.0f is written and keeps its sign, and a NaN value is always written, because
        // NaN compared with 100.0f is not 0.
        if (output.shouldEncodeElementDefault(descriptor, 2) || r.alpha.compareTo(0.0f) != 0) output.encodeFloatElement(descriptor,2,r.alpha)
        if (output.shouldEncodeElementDefault(descriptor, 3) || r.radius.compareTo(100.0f) != 0) output.encodeFloatElement(descriptor,3,r.radius)
        if (output.shouldEncodeElementDefault(descriptor, 4) || r.offsetX.compareTo(20.0f) != 0) output.encodeFloatElement(descriptor,4,r.offsetX)
        if (output.shouldEncodeElementDefault(descriptor, 5) || r.offsetY.compareTo(20.0f) != 0) output.encodeFloatElement(descriptor,5,r.offsetY)
        if (output.shouldEncodeElementDefault(descriptor, 6) || r.horizontalScale.compareTo(100.0f) != 0) output.encodeFloatElement(descriptor,6,r.horizontalScale)
        if (output.shouldEncodeElementDefault(descriptor, 7) || r.verticalScale.compareTo(100.0f) != 0) output.encodeFloatElement(descriptor,7,r.verticalScale)
        // The blend mode is written only when it is not NORMAL, which is the value deserialize
        // fills in when the element is absent.
        if (output.shouldEncodeElementDefault(descriptor, 8) || r.blendMode != BlendMode2.NORMAL) output.encodeSerializableElement(descriptor,8,ShadowModel.childSerializers[8]!!.value as KSerializer<BlendMode2>,r.blendMode)
        output.endStructure(descriptor)
    }

    /**
     * ShadowModel has no type parameters, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
