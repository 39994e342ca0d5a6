/*
 * Converts SpeedProcessModel to and from a kotlinx.serialization structure of fourteen named
 * elements. The descriptor fixes each element's index, and childSerializers, deserialize and
 * serialize use those same indexes, with slot 1 taken from SpeedProcessModel.CHILD_SERIALIZERS and
 * slot 8 handled by ScopeModelSerializer. Decoding reads elements in whatever order the decoder
 * reports them, marks each in a bit mask, then gives every absent element its default. uuid alone
 * has no default, and its absence raises MissingFieldException. Encoding always writes uuid and
 * leaves out each other element that equals its default, unless the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenberen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.FeatureTimelineType
import model.ScopeType

object SpeedProcessModelSerializer : GeneratedSerializer<SpeedProcessModel> {
    /**
     * Element 0 (uuid) is the only non-optional one. The index order here must match the when
     * branches in deserialize, the bit values there and the element indexes used in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("SpeedProcessModel", SpeedProcessModelSerializer, 14).also {
        it.addElement("uuid", isOptional = false)
        it.addElement("featureTimelineType", isOptional = true)
        it.addElement("startTime", isOptional = true)
        it.addElement("endTime", isOptional = true)
        it.addElement("timelineDuration", isOptional = true)
        it.addElement("timelineSeekTime", isOptional = true)
        it.addElement("rowIndex", isOptional = true)
        it.addElement("data", isOptional = true)
        it.addElement("scopeModel", isOptional = true)
        it.addElement("normalSpeed", isOptional = true)
        it.addElement("fileStartTime", isOptional = true)
        it.addElement("fileEndTime", isOptional = true)
        it.addElement("fileDuration", isOptional = true)
        it.addElement("fileSeekTime", isOptional = true)
    }

    /**
     * Returns one serializer per element in index order. Slot 1 dereferences CHILD_SERIALIZERS[1]
     * with !!, which holds because only the other companion slots are null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            SpeedProcessModel.CHILD_SERIALIZERS[1]!!.value,
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            ScopeModelSerializer,
            Float.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SpeedProcessModel {
        // Bit i is set once element i has been read
        var _bitField = 0
        // Each local starts as null and is read below only when its bit is set, so the !! calls on
        // them can rely on that pairing.
        var uuid: String? = null
        var featureTimelineType: FeatureTimelineType? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var timelineDuration: Long? = null
        var timelineSeekTime: Long? = null
        var rowIndex: Int? = null
        var data: String? = null
        var scopeModel: ProcessScopeModel? = null
        var normalSpeed: Float? = null
        var fileStartTime: Long? = null
        var fileEndTime: Long? = null
        var fileDuration: Long? = null
        var fileSeekTime: Long? = null
        // The structure opened here must be closed with endStructure after the loop, before the
        // object is built.
        val input = decoder.beginStructure(descriptor)
        var _done = false
        while (!_done) {
            // Returns element indexes in the order the input holds them, or -1 once no elements
            // remain. Any index outside 0..13 ends in UnknownFieldException.
            val _index = input.decodeElementIndex(descriptor)
            when (_index) {
                -1 -> _done = true
                0 -> {
                    uuid = input.decodeStringElement(descriptor, 0)
                    // Each branch ORs in 1 shl its index: element 0 sets 1, element 9 sets 512 and
                    // element 13 sets 8192.
                    _bitField = _bitField or 1
                }

                1 -> {
                    // The current local is passed as the previous value, and the cast restores the
                    // element type that the Lazy array slot loses.
                    featureTimelineType = input.decodeSerializableElement(
                        descriptor, 1, SpeedProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<FeatureTimelineType>,
                        featureTimelineType
                    )
                    _bitField = _bitField or 2
                }

                2 -> {
                    startTime = input.decodeLongElement(descriptor, 2)
                    _bitField = _bitField or 4
                }

                3 -> {
                    endTime = input.decodeLongElement(descriptor, 3)
                    _bitField = _bitField or 8
                }

                4 -> {
                    timelineDuration = input.decodeLongElement(descriptor, 4)
                    _bitField = _bitField or 16
                }

                5 -> {
                    timelineSeekTime = input.decodeLongElement(descriptor, 5)
                    _bitField = _bitField or 32
                }

                6 -> {
                    rowIndex = input.decodeIntElement(descriptor, 6)
                    _bitField = _bitField or 64
                }

                7 -> {
                    data = input.decodeStringElement(descriptor, 7)
                    _bitField = _bitField or 128
                }

                8 -> {
                    // ScopeModelSerializer reads the scope directly rather than taking it from the
                    // companion array, matching slot 8 of childSerializers.
                    scopeModel = input.decodeSerializableElement(
                        descriptor, 8, ScopeModelSerializer,
                        scopeModel
                    )
                    _bitField = _bitField or 256
                }

                9 -> {
                    normalSpeed = input.decodeFloatElement(descriptor, 9)
                    _bitField = _bitField or 512
                }

                10 -> {
                    fileStartTime = input.decodeLongElement(descriptor, 10)
                    _bitField = _bitField or 1024
                }

                11 -> {
                    fileEndTime = input.decodeLongElement(descriptor, 11)
                    _bitField = _bitField or 2048
                }

                12 -> {
                    fileDuration = input.decodeLongElement(descriptor, 12)
                    _bitField = _bitField or 4096
                }

                13 -> {
                    fileSeekTime = input.decodeLongElement(descriptor, 13)
                    _bitField = _bitField or 8192
                }

                else -> throw UnknownFieldException(_index)
            }
        }
        // Closing the structure before building the object lets the decoder check that the input
        // ended where expected.
        input.endStructure(descriptor)
        // Each argument checks its bit: set means the decoded value, which is then non-null, and
        // clear means the default. For example, input holding only uuid and normalSpeed 2.0 gives
        // _bitField 513, and every other field takes its default.
        return SpeedProcessModel(
            uuid = (if (1 == (_bitField and 1)) {
                uuid!!
            } else {
                // uuid has no fallback, so input without it fails here instead of producing an
                // entry.
                throw MissingFieldException("uuid", "SpeedProcessModel")
            }),
            featureTimelineType = (if (2 == (_bitField and 2)) {
                featureTimelineType!!
            } else {
                // These defaults are the same values SpeedProcessModel's single-argument
                // constructor uses.
                FeatureTimelineType.SPEED
            }),
            startTime = (if (4 == (_bitField and 4)) {
                startTime!!
            } else {
                0L
            }),
            endTime = (if (8 == (_bitField and 8)) {
                endTime!!
            } else {
                0L
            }),
            timelineDuration = (if (16 == (_bitField and 16)) {
                timelineDuration!!
            } else {
                0L
            }),
            timelineSeekTime = (if (32 == (_bitField and 32)) {
                timelineSeekTime!!
            } else {
                0L
            }),
            rowIndex = (if (64 == (_bitField and 64)) {
                rowIndex!!
            } else {
                0
            }),
            data = (if (128 == (_bitField and 128)) {
                data!!
            } else {
                ""
            }),
            scopeModel = (if (256 == (_bitField and 256)) {
                scopeModel!!
            } else {
                // A new ProcessScopeModel(NONE, "-1") is built for each decode; serialize compares
                // against an equal-looking value.
                ProcessScopeModel(ScopeType.NONE, "-1")
            }),
            normalSpeed = (if (512 == (_bitField and 512)) {
                normalSpeed!!
            } else {
                1.0f
            }),
            fileStartTime = (if (1024 == (_bitField and 1024)) {
                fileStartTime!!
            } else {
                0L
            }),
            fileEndTime = (if (2048 == (_bitField and 2048)) {
                fileEndTime!!
            } else {
                0L
            }),
            fileDuration = (if (4096 == (_bitField and 4096)) {
                fileDuration!!
            } else {
                0L
            }),
            fileSeekTime = (if (8192 == (_bitField and 8192)) {
                fileSeekTime!!
            } else {
                0L
            })
        )
    }

    /**
     * uuid is written unconditionally because decoding requires it. For each other element,
     * shouldEncodeElementDefault decides whether to write it even when it equals its default;
     * otherwise it is written only when it differs, and decoding fills the same default back in.
     */
    override fun serialize(encoder: Encoder, value: SpeedProcessModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uuid)
        if (output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeSerializableElement(
                descriptor, 1, SpeedProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<FeatureTimelineType>,
                value.featureTimelineType
            )
        } else {
            // SPEED is left out here because deserialize supplies SPEED when element 1 is absent.
            if (value.featureTimelineType != FeatureTimelineType.SPEED) {
                output.encodeSerializableElement(descriptor, 1, SpeedProcessModel.CHILD_SERIALIZERS[1]!!.value as KSerializer<FeatureTimelineType>,
                    value.featureTimelineType)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeLongElement(descriptor, 2, value.startTime)
        } else {
            if (value.startTime != 0L) {
                output.encodeLongElement(descriptor, 2, value.startTime)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 3)) {
            output.encodeLongElement(descriptor, 3, value.endTime)
        } else {
            if (value.endTime != 0L) {
                output.encodeLongElement(descriptor, 3, value.endTime)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 4)) {
            output.encodeLongElement(descriptor, 4, value.timelineDuration)
        } else {
            if (value.timelineDuration != 0L) {
                output.encodeLongElement(descriptor, 4, value.timelineDuration)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 5)) {
            output.encodeLongElement(descriptor, 5, value.timelineSeekTime)
        } else {
            if (value.timelineSeekTime != 0L) {
                output.encodeLongElement(descriptor, 5, value.timelineSeekTime)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 6)) {
            output.encodeIntElement(descriptor, 6, value.rowIndex)
        } else {
            if (value.rowIndex != 0) {
                output.encodeIntElement(descriptor, 6, value.rowIndex)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 7)) {
            output.encodeStringElement(descriptor, 7, value.data)
        } else {
            if (value.data != "") {
                output.encodeStringElement(descriptor, 7, value.data)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 8)) {
            output.encodeSerializableElement(
                descriptor, 8, ScopeModelSerializer,
                value.scopeModel
            )
        } else {
            // != calls ProcessScopeModel's equals against a new instance, so whether the default
            // is left out depends on that equals comparing contents.
            if (value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")) {
                output.encodeSerializableElement(descriptor, 8, ScopeModelSerializer,
                    value.scopeModel)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 9)) {
            output.encodeFloatElement(descriptor, 9, value.normalSpeed)
        } else {
            // Only exactly 1.0f is left out; any other value, including 0f or a value very close
            // to 1, is written.
            if (value.normalSpeed != 1.0f) {
                output.encodeFloatElement(descriptor, 9, value.normalSpeed)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 10)) {
            output.encodeLongElement(descriptor, 10, value.fileStartTime)
        } else {
            if (value.fileStartTime != 0L) {
                output.encodeLongElement(descriptor, 10, value.fileStartTime)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 11)) {
            output.encodeLongElement(descriptor, 11, value.fileEndTime)
        } else {
            if (value.fileEndTime != 0L) {
                output.encodeLongElement(descriptor, 11, value.fileEndTime)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 12)) {
            output.encodeLongElement(descriptor, 12, value.fileDuration)
        } else {
            if (value.fileDuration != 0L) {
                output.encodeLongElement(descriptor, 12, value.fileDuration)
            }
        }
        if (output.shouldEncodeElementDefault(descriptor, 13)) {
            output.encodeLongElement(descriptor, 13, value.fileSeekTime)
        } else {
            if (value.fileSeekTime != 0L) {
                output.encodeLongElement(descriptor, 13, value.fileSeekTime)
            }
        }
        // Closes the structure opened above once all fourteen elements have been considered.
        output.endStructure(descriptor)
    }

    /**
     * SpeedProcessModel has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
