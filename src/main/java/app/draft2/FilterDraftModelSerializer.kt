/*
 * Reads and writes FilterDraftModel with kotlinx.serialization through a GeneratedSerializer built
 * by hand on internal APIs, which is why invisible-member checks are suppressed. The descriptor
 * fixes fourteen optional elements at indices 0 to 13. childSerializers, deserialize and serialize
 * all rely on that same numbering. Decoding collects whatever elements arrive, records each one
 * seen as a bit, and passes that mask to the model's constructor. Encoding skips any element equal
 * to its comparison value unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer as ProcessScopeModelSerializer
import data.models.filterAdjustment.FilterModel
import app.filters.FilterModelSerializer
import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import app.state.ObservableValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.FeatureTimelineType
import model.ScopeType

/**
 * A serializer for the [FilterDraftModel] obj of type parameters: [].
 */
@InternalSerializationApi
object FilterDraftModelSerializer : GeneratedSerializer<FilterDraftModel> {
  /**
   * Assigned once in init; every other member reads it, so element indices here define the order
   * for the whole object.
   */
  override val descriptor: SerialDescriptor

  init {
    // The count 14 must equal the number of addElement calls below, or decoding indices would not
    // line up.
    val serialDesc = PluginGeneratedSerialDescriptor("FilterDraftModel", this, 14)
    // Passing true marks each element optional, so input missing it still decodes and its mask bit
    // simply stays clear.
    serialDesc.addElement("filterModel", true)
    serialDesc.addElement("isSaved", true)
    serialDesc.addElement("progress", true)
    serialDesc.addElement("categoryName", true)
    serialDesc.addElement("filterIntensity", true)
    // "uuid" and "data" are the encoded key names for the model's uuid and data values.
    serialDesc.addElement("uuid", true)
    serialDesc.addElement("featureTimelineType", true)
    serialDesc.addElement("startTime", true)
    serialDesc.addElement("endTime", true)
    serialDesc.addElement("rowIndex", true)
    serialDesc.addElement("data", true)
    serialDesc.addElement("folderPath", true)
    serialDesc.addElement("filePath", true)
    serialDesc.addElement("scopeModel", true)
    descriptor = serialDesc
  }

  /**
   * Entry n of this array must be the serializer for element n; element 6 reuses the model's own
   * lazily held serializer list, read through .value.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = FilterDraftModel.childSerializers
    return arrayOf<KSerializer<*>>(FilterModelSerializer, BooleanWrapperSerializer, FloatWrapperSerializer,
        String.serializer(), Float.serializer(), String.serializer(), lazySerializers[6].value, Long.serializer(),
        Long.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer(),
        ProcessScopeModelSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): FilterDraftModel {
    val input = decoder.beginStructure(descriptor)
    val lazySerializers = FilterDraftModel.childSerializers
    var index: Int
    var filterModel: FilterModel? = null
    var isSaved: ObservableValue<Boolean>? = null
    var progress: ObservableValue<Float>? = null
    var categoryName: String? = null
    var filterIntensity: Float = 0f
    var uuid: String? = null
    var featureTimelineType: FeatureTimelineType? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var rowIndex: Int = 0
    var data: String? = null
    var folderPath: String? = null
    var filePath: String? = null
    var scopeModel: ProcessScopeModel? = null
    // Bit n is set once element n is read; input holding only categoryName (3) and uuid (5) gives
    // mask 0b101000, which is 40.
    var presentMask: Int = 0
    // Elements can arrive in any order; a repeated key sets the same bit again and its later value
    // replaces the earlier one.
    loop@ do {
      index = input.decodeElementIndex(descriptor)
      // Any index outside 0..13 ends decoding with UnknownFieldException.
      when {
        index == DECODE_DONE -> break@loop
        index == 0 -> {
          // The value decoded so far is passed back as the previous value, which the decoder may
          // use when the key repeats.
          filterModel = input.decodeSerializableElement(descriptor, 0, FilterModelSerializer, filterModel)
          presentMask = presentMask or 0b00000000000000000000000000000001
        }
        index == 1 -> {
          isSaved = input.decodeSerializableElement(descriptor, 1, BooleanWrapperSerializer, isSaved)
          presentMask = presentMask or 0b00000000000000000000000000000010
        }
        index == 2 -> {
          progress = input.decodeSerializableElement(descriptor, 2, FloatWrapperSerializer, progress)
          presentMask = presentMask or 0b00000000000000000000000000000100
        }
        index == 3 -> {
          categoryName = input.decodeStringElement(descriptor, 3)
          presentMask = presentMask or 0b00000000000000000000000000001000
        }
        index == 4 -> {
          filterIntensity = input.decodeFloatElement(descriptor, 4)
          presentMask = presentMask or 0b00000000000000000000000000010000
        }
        index == 5 -> {
          uuid = input.decodeStringElement(descriptor, 5)
          presentMask = presentMask or 0b00000000000000000000000000100000
        }
        index == 6 -> {
          featureTimelineType = input.decodeSerializableElement(descriptor, 6,
              lazySerializers[6].value as KSerializer<FeatureTimelineType>, featureTimelineType)
          presentMask = presentMask or 0b00000000000000000000000001000000
        }
        index == 7 -> {
          startTime = input.decodeLongElement(descriptor, 7)
          presentMask = presentMask or 0b00000000000000000000000010000000
        }
        index == 8 -> {
          endTime = input.decodeLongElement(descriptor, 8)
          presentMask = presentMask or 0b00000000000000000000000100000000
        }
        index == 9 -> {
          rowIndex = input.decodeIntElement(descriptor, 9)
          presentMask = presentMask or 0b00000000000000000000001000000000
        }
        index == 10 -> {
          data = input.decodeStringElement(descriptor, 10)
          presentMask = presentMask or 0b00000000000000000000010000000000
        }
        index == 11 -> {
          folderPath = input.decodeStringElement(descriptor, 11)
          presentMask = presentMask or 0b00000000000000000000100000000000
        }
        index == 12 -> {
          filePath = input.decodeStringElement(descriptor, 12)
          presentMask = presentMask or 0b00000000000000000001000000000000
        }
        index == 13 -> {
          scopeModel = input.decodeSerializableElement(descriptor, 13, ProcessScopeModelSerializer, scopeModel)
          presentMask = presentMask or 0b00000000000000000010000000000000
        }
        else -> throw UnknownFieldException(index)
      }
    } while (true)
    // endStructure must close the structure before the model is built, matching the beginStructure
    // above.
    input.endStructure(descriptor)
    // the mask tells the model which fields were present; absent ones take their defaults
    return FilterDraftModel(presentMask, filterModel, isSaved, progress, categoryName, filterIntensity, uuid,
        featureTimelineType, startTime, endTime, rowIndex, data, folderPath, filePath, scopeModel)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: FilterDraftModel) {
    // These values are read once into locals and then used both in the skip tests and in the
    // writes.
    val isSaved = value.isSaved
    val progress = value.progress
    val featureTimelineType = value.featureTimelineType
    val data = value.data
    val output = encoder.beginStructure(descriptor)
    val lazySerializers = FilterDraftModel.childSerializers
    // Each element is written when the format requests defaults or when the value differs from the
    // literal it is compared to; with defaults off, rowIndex 0 is omitted and rowIndex 2 is
    // written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.filterModel != FilterModel()) {
      output.encodeSerializableElement(descriptor, 0, FilterModelSerializer, value.filterModel)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || isSaved != com.bumptech.glide.d_2.b(false)) {
      output.encodeSerializableElement(descriptor, 1, BooleanWrapperSerializer, isSaved)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || progress != com.bumptech.glide.d_2.b(0f)) {
      output.encodeSerializableElement(descriptor, 2, FloatWrapperSerializer, progress)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.categoryName != "") {
      output.encodeStringElement(descriptor, 3, value.categoryName)
    }
    // compareTo is used instead of ==, so -0f counts as different from 0f and is written.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.filterIntensity.compareTo(0f) != 0) {
      output.encodeFloatElement(descriptor, 4, value.filterIntensity)
    }
    // Only the exact string "-1" is skipped here; an empty uuid is still written.
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.uuid != "-1") {
      output.encodeStringElement(descriptor, 5, value.uuid)
    }
    // Uses the same lazily held serializer and cast as element 6 in deserialize.
    if (output.shouldEncodeElementDefault(descriptor, 6) || featureTimelineType != FeatureTimelineType.Filter) {
      output.encodeSerializableElement(descriptor, 6,
          lazySerializers[6].value as KSerializer<FeatureTimelineType>, featureTimelineType)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.startTime != 0L) {
      output.encodeLongElement(descriptor, 7, value.startTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.endTime != 0L) {
      output.encodeLongElement(descriptor, 8, value.endTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.rowIndex != 0) {
      output.encodeIntElement(descriptor, 9, value.rowIndex)
    }
    // Only the exact string "Filter" is skipped for data.
    if (output.shouldEncodeElementDefault(descriptor, 10) || data != "Filter") {
      output.encodeStringElement(descriptor, 10, data)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.folderPath != "") {
      output.encodeStringElement(descriptor, 11, value.folderPath)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.filePath != "") {
      output.encodeStringElement(descriptor, 12, value.filePath)
    }
    // Compared against a freshly built ProcessScopeModel, so the skip depends on ProcessScopeModel
    // equality matching field values.
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")) {
      output.encodeSerializableElement(descriptor, 13, ProcessScopeModelSerializer, value.scopeModel)
    }
    output.endStructure(descriptor)
  }

  /**
   * FilterDraftModel has no type parameters, so there are no serializers to supply.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
