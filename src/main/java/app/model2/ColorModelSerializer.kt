/*
 * Converts ColorModel to and from a serialized form with six optional elements: an id, a Long hex
 * value and four Int channel values. The descriptor built in init fixes each element's index.
 * childSerializers, deserialize and serialize all address elements by those same indexes. While
 * decoding, a bit mask records which elements appeared, and any element that did not appear gets
 * its default. While encoding, an element equal to its default is skipped unless the encoder asks
 * for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import descriptors.SerialElement
import encoding.ValueDecoder
import encoding.ValueEncoder
import serialization.UnexpectedIndexException
import serialization.ValueSerializer
import serializers.IntElementSerializer
import serializers.LongElementSerializer
import serializers.PluginDescriptor
import serializers.PluginSerializer
import serializers.SerializerHelpers
import streaming.ElementWriter

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ColorModelSerializer : PluginSerializer<ColorModel> {
    /**
     * Assigned exactly once in init, before serialize or deserialize can use it.
     */
    override val descriptor: SerialElement

    init {
        // The 6 here must equal the number of addElement calls below.
        val element = PluginDescriptor("com.draranor.editor.data.models.ColorModel", this, 6)
        // The order of these calls fixes indexes 0 to 5. If one is reordered, childSerializers,
        // the when branches in deserialize and the write indexes in serialize must all change with
        // it.
        element.addElement("id", true)
        element.addElement("colorHex", true)
        element.addElement("colorA", true)
        element.addElement("colorR", true)
        element.addElement("colorG", true)
        element.addElement("colorB", true)
        descriptor = element
    }

    /**
     * Each slot lines up with the descriptor's indexes: slot 1 (colorHex) gets the Long serializer
     * and every other slot gets the Int one.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> {
        val serializers = arrayOfNulls<ValueSerializer<*>>(6)
        val intSerializer = IntElementSerializer
        serializers[0] = intSerializer
        serializers[1] = LongElementSerializer
        serializers[2] = intSerializer
        serializers[3] = intSerializer
        serializers[4] = intSerializer
        serializers[5] = intSerializer
        // The cast holds because all six slots were filled above, so no null is left in the array.
        return serializers as Array<ValueSerializer<*>>
    }

    /**
     * Reads elements in whatever order the decoder reports them. An element that appears twice
     * keeps its last value.
     */
    override fun deserialize(decoder: ValueDecoder): ColorModel {
        val composite = decoder.begin(descriptor)
        var decoding = true
        // Bit n is set once element n has been read.
        var mask = 0
        var id = 0
        var colorA = 0
        var colorR = 0
        var colorG = 0
        var colorB = 0
        var colorHex = 0L
        while (decoding) {
            // The decoder reports the next element's index, or -1 once the object's elements are
            // exhausted.
            val index = composite.nextIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    id = composite.readInt(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    colorHex = composite.readLong(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    colorA = composite.readInt(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    colorR = composite.readInt(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    colorG = composite.readInt(descriptor, 4)
                    // Each element n sets bit 1 shl n, so element 4 sets 0x10 (16) and element 5
                    // sets 0x20 (32).
                    mask = mask or 0x10
                }
                5 -> {
                    colorB = composite.readInt(descriptor, 5)
                    mask = mask or 0x20
                }
                else -> throw UnexpectedIndexException(index)
            }
        }
        // Ends the composite read, which must happen after the loop and before the model is built.
        composite.finish(descriptor)
        // Elements missing from the input get their default values.
        val model = ColorModel()
        // A missing id defaults to -1 rather than 0, which matches the id != -1 test in serialize.
        // For example, input holding only colorR = 255 leaves mask = 8, giving id -1, colorHex 0,
        // colorA 0, colorR 255, colorG 0 and colorB 0.
        if ((mask and 1) == 0) {
            model.id = -1
        } else {
            model.id = id
        }
        if ((mask and 2) == 0) {
            model.colorHex = 0L
        } else {
            model.colorHex = colorHex
        }
        if ((mask and 4) == 0) {
            model.colorA = 0
        } else {
            model.colorA = colorA
        }
        if ((mask and 8) == 0) {
            model.colorR = 0
        } else {
            model.colorR = colorR
        }
        if ((mask and 0x10) == 0) {
            model.colorG = 0
        } else {
            model.colorG = colorG
        }
        // This last branch returns early, which gives the same result as falling through to the
        // final return.
        if ((mask and 0x20) == 0) {
            model.colorB = 0
            return model
        }
        model.colorB = colorB
        return model
    }

    /**
     * All six fields are read into locals first, then each is written under its descriptor index.
     */
    override fun serialize(encoder: ValueEncoder, value: ColorModel) {
        val colorB = value.colorB
        val colorG = value.colorG
        val colorR = value.colorR
        val colorA = value.colorA
        val colorHex = value.colorHex
        val id = value.id
        val output = encoder.begin(descriptor)
        // Default values are only written when the encoder asks for them.
        if (output.shouldWriteDefault(descriptor) || id != -1) {
            (output as ElementWriter).writeInt(0, id, descriptor)
        }
        // colorHex is compared with the Long zero. A value of 0L is skipped unless defaults are
        // requested.
        if (output.shouldWriteDefault(descriptor) || colorHex != 0L) {
            (output as ElementWriter).writeLong(descriptor, 1, colorHex)
        }
        if (output.shouldWriteDefault(descriptor) || colorA != 0) {
            (output as ElementWriter).writeInt(2, colorA, descriptor)
        }
        if (output.shouldWriteDefault(descriptor) || colorR != 0) {
            (output as ElementWriter).writeInt(3, colorR, descriptor)
        }
        if (output.shouldWriteDefault(descriptor) || colorG != 0) {
            (output as ElementWriter).writeInt(4, colorG, descriptor)
        }
        if (output.shouldWriteDefault(descriptor) || colorB != 0) {
            (output as ElementWriter).writeInt(5, colorB, descriptor)
        }
        // Closes the composite write that begin opened. It must come after every element has been
        // written.
        output.finish(descriptor)
    }

    /**
     * ColorModel has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerHelpers.emptySerializers
    }
}
