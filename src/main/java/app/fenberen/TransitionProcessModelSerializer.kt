/*
 * Converts TransitionProcessModel to and from a structure of four optional elements: categoryName,
 * transitionType, transitionDuration and thumbnailUrl. Decoding collects elements in the order the
 * decoder reports them and marks each in a bit mask. It then builds the object with its
 * no-argument constructor and assigns every property, using the default for any element not read.
 * Encoding writes each element only when it differs from that same default, unless the encoder
 * asks for defaults. transitionType's serializer comes from slot 1 of
 * TransitionProcessModel.CHILD_SERIALIZERS.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenberen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import transition.TransitionType

object TransitionProcessModelSerializer : GeneratedSerializer<TransitionProcessModel> {
    /**
     * All four elements are optional, so an empty structure decodes to an all-default model.
     * Indexes 0..3 must agree with the branches in deserialize and the element indexes in
     * serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.editor.data.models.process.TransitionProcessModel", TransitionProcessModelSerializer, 4).also {
        it.addElement("categoryName", isOptional = true)
        it.addElement("transitionType", isOptional = true)
        it.addElement("transitionDuration", isOptional = true)
        it.addElement("thumbnailUrl", isOptional = true)
    }

    /**
     * Serializers in element order; slot 1 depends on TransitionProcessModel.CHILD_SERIALIZERS[1]
     * being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            TransitionProcessModel.CHILD_SERIALIZERS[1]!!.value,
            Long.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): TransitionProcessModel {
        // Bit i is set once element i has been read
        var _bitField = 0
        var categoryName: String? = null
        var transitionType: TransitionType? = null
        var transitionDuration: Long? = null
        var thumbnailUrl: String? = null
        val input = decoder.beginStructure(descriptor)
        var _done = false
        while (!_done) {
            val _index = input.decodeElementIndex(descriptor)
            // Elements may come in any order; -1 ends the loop, and an index above 3 throws
            // UnknownFieldException.
            when (_index) {
                -1 -> _done = true
                0 -> {
                    categoryName = input.decodeStringElement(descriptor, 0)
                    _bitField = _bitField or 1
                }

                1 -> {
                    transitionType = input.decodeSerializableElement(
                        descriptor, 1, TransitionProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<TransitionType>,
                        transitionType
                    )
                    _bitField = _bitField or 2
                }

                2 -> {
                    transitionDuration = input.decodeLongElement(descriptor, 2)
                    _bitField = _bitField or 4
                }

                3 -> {
                    thumbnailUrl = input.decodeStringElement(descriptor, 3)
                    _bitField = _bitField or 8
                }

                else -> throw UnknownFieldException(_index)
            }
        }
        input.endStructure(descriptor)
        // All four properties are assigned after construction, so whatever the no-argument
        // constructor sets for them is replaced by a decoded value or a default.
        return TransitionProcessModel().apply {
            this.categoryName = if (1 == (_bitField and 1)) {
                (categoryName ?: "")
            } else {
                ""
            }
            this.transitionType = if (2 == (_bitField and 2)) {
                (transitionType ?: TransitionType.NONE)
            } else {
                TransitionType.NONE
            }
            // A missing transitionDuration becomes 400000L, the same value serialize leaves out.
            this.transitionDuration = if (4 == (_bitField and 4)) {
                (transitionDuration ?: 400000L)
            } else {
                400000L
            }
            this.thumbnailUrl = if (8 == (_bitField and 8)) {
                (thumbnailUrl ?: "")
            } else {
                ""
            }
        }
    }

    /**
     * Each element is written when shouldEncodeElementDefault asks for it or when it differs from
     * its decode default. For example, a model with only transitionDuration 500000L writes element
     * 2 alone.
     */
    override fun serialize(encoder: Encoder, value: TransitionProcessModel) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeStringElement(descriptor, 0, value.categoryName)
        } else {
            if (value.categoryName != "") {
                output.encodeStringElement(descriptor, 0, value.categoryName)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeSerializableElement(
                descriptor, 1, TransitionProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<TransitionType>,
                value.transitionType
            )
        } else {
            // NONE is left out because deserialize restores NONE when element 1 is absent.
            if (value.transitionType != TransitionType.NONE) {
                output.encodeSerializableElement(descriptor, 1, TransitionProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<TransitionType>,
                    value.transitionType)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeLongElement(descriptor, 2, value.transitionDuration)
        } else {
            if (value.transitionDuration != 400000L) {
                output.encodeLongElement(descriptor, 2, value.transitionDuration)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 3)) {
            output.encodeStringElement(descriptor, 3, value.thumbnailUrl)
        } else {
            if (value.thumbnailUrl != "") {
                output.encodeStringElement(descriptor, 3, value.thumbnailUrl)
            }
        }
        // Closes the structure opened at the start of serialize.
        output.endStructure(descriptor)
    }

    /**
     * TransitionProcessModel has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
