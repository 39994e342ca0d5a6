/*
 * Turns a DraftCardModel into and out of a kotlinx.serialization structure of nine optional
 * elements. The descriptor fixes the element indices 0 to 8, and childSerializers, the when
 * branches in deserialize and the encode calls in serialize all rely on that same order. Reading
 * starts from a default DraftCardModel and overwrites only the elements present. Writing leaves
 * out elements still equal to those defaults unless the format asks for defaults, so the two
 * directions round-trip as long as DraftCardModel() keeps the same defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import com.draranor.editor.data.models.DraftCardModel
import filemodels.VideoFileModel as Project
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DraftCardSerializer : GeneratedSerializer<DraftCardModel> {
  /**
   * Built on first use, which is the descriptor's construction below; the same instance then
   * serves the descriptor, childSerializers and both directions.
   */
  private val videoFileModelListSerializer: KSerializer<List<Project>> by lazy {
    ListSerializer(Project.serializer())
  }

  /**
   * Every element is optional, so a format may omit any of them. Inserting or reordering elements
   * shifts the indices that deserialize and serialize hard-code.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.draranor.editor.data.models.DraftCardModel") {
    element("version", Float.serializer().descriptor, isOptional = true)
    element("projectId", String.serializer().descriptor, isOptional = true)
    element("projectTitle", String.serializer().descriptor, isOptional = true)
    element("projectSize", String.serializer().descriptor, isOptional = true)
    element("projectDuration", String.serializer().descriptor, isOptional = true)
    element("date", String.serializer().descriptor, isOptional = true)
    element("time", String.serializer().descriptor, isOptional = true)
    element("thumbUri", String.serializer().descriptor, isOptional = true)
    element("videoFileModelList", videoFileModelListSerializer.descriptor, isOptional = true)
  }

  /**
   * Must list one serializer per descriptor element, in the same order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Float.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    videoFileModelListSerializer,
  )

  override fun deserialize(decoder: Decoder): DraftCardModel {
    return decoder.decodeStructure(descriptor) {
      // Elements missing from the input keep the model's defaults
      val defaults = DraftCardModel()
      var version = defaults.version
      var projectId = defaults.projectId
      var projectTitle = defaults.projectTitle
      var projectSize = defaults.projectSize
      var projectDuration = defaults.projectDuration
      var date = defaults.date
      var time = defaults.time
      var thumbUri = defaults.thumbUri
      var videoFileModelList = defaults.videoFileModelList

      // The loop asks the decoder for the next element index until it returns -1, the end of the
      // structure. An element seen twice keeps the last value read, and an index past 8 throws
      // UnknownFieldException.
      var index = decodeElementIndex(descriptor)
      while (index != -1) {
        when (index) {
          0 -> {
            version = decodeFloatElement(descriptor, 0)
          }
          1 -> {
            projectId = decodeStringElement(descriptor, 1)
          }
          2 -> {
            projectTitle = decodeStringElement(descriptor, 2)
          }
          3 -> {
            projectSize = decodeStringElement(descriptor, 3)
          }
          4 -> {
            projectDuration = decodeStringElement(descriptor, 4)
          }
          5 -> {
            date = decodeStringElement(descriptor, 5)
          }
          6 -> {
            time = decodeStringElement(descriptor, 6)
          }
          7 -> {
            thumbUri = decodeStringElement(descriptor, 7)
          }
          8 -> {
            // The list serializer is typed as List, but kotlinx's ListSerializer builds an
            // ArrayList, so the cast to ArrayList holds.
            @Suppress("UNCHECKED_CAST")
            videoFileModelList =
              decodeSerializableElement(descriptor, 8, videoFileModelListSerializer) as ArrayList<Project>
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }

      // Each field receives either the decoded value or the default, so an empty input yields the
      // same values as DraftCardModel().
      DraftCardModel(
        version = version,
        projectId = projectId,
        projectTitle = projectTitle,
        projectSize = projectSize,
        projectDuration = projectDuration,
        date = date,
        time = time,
        thumbUri = thumbUri,
        videoFileModelList = videoFileModelList,
      )
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: DraftCardModel,
  ) {
    encoder.encodeStructure(descriptor) {
      // Values equal to the model's defaults are written only when the format asks for defaults
      val defaults = DraftCardModel()
      // Each element is written when the format asks for defaults or when it differs from the
      // default. For example, if projectTitle still equals DraftCardModel().projectTitle and the
      // format skips defaults, it is omitted, and deserialize refills it from the same default.
      if (shouldEncodeElementDefault(descriptor, 0) || value.version != defaults.version) {
        encodeFloatElement(descriptor, 0, value.version)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.projectId != defaults.projectId) {
        encodeStringElement(descriptor, 1, value.projectId)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.projectTitle != defaults.projectTitle) {
        encodeStringElement(descriptor, 2, value.projectTitle)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.projectSize != defaults.projectSize) {
        encodeStringElement(descriptor, 3, value.projectSize)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.projectDuration != defaults.projectDuration) {
        encodeStringElement(descriptor, 4, value.projectDuration)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.date != defaults.date) {
        encodeStringElement(descriptor, 5, value.date)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.time != defaults.time) {
        encodeStringElement(descriptor, 6, value.time)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.thumbUri != defaults.thumbUri) {
        encodeStringElement(descriptor, 7, value.thumbUri)
      }
      // The list is compared with the default list by equals, element by element, so a list whose
      // items equal the default list's is skipped like the other elements.
      if (shouldEncodeElementDefault(descriptor, 8) || value.videoFileModelList != defaults.videoFileModelList) {
        encodeSerializableElement(descriptor, 8, videoFileModelListSerializer, value.videoFileModelList)
      }
    }
  }
}
