/*
 * Serializes MediaScreen as a structure with one required element, model, under a serial name that
 * places it inside Configuration. Decoding loops over element indices and records in a bit flag
 * whether model arrived, failing with MissingFieldException if it did not. Encoding always writes
 * model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.draranor.editor.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import mediaPicker.data.MediaPickerScreenModel

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MediaScreenSerializer : GeneratedSerializer<MediaScreen> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.draranor.editor.data.models.Configuration.MediaScreen") {
      element("model", MediaPickerScreenModel.serializer().descriptor)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaPickerScreenModel.serializer())

  override fun deserialize(decoder: Decoder): MediaScreen {
    return decoder.decodeStructure(descriptor) {
      var seen = 0
      var model: MediaPickerScreenModel? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            // Passing the previous model lets the decoder update it if model appears more than
            // once.
            model = decodeSerializableElement(descriptor, 0, MediaPickerScreenModel.serializer(), model)
            seen = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // "model" is a required element
      if ((seen and 1) != 1) {
        throw MissingFieldException("model", descriptor.serialName)
      }
      MediaScreen(
        model = model as MediaPickerScreenModel,
      )
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: MediaScreen,
  ) {
    encoder.encodeStructure(descriptor) {
      // Written unconditionally: model has no default to skip, and deserialize rejects input
      // without it.
      encodeSerializableElement(descriptor, 0, MediaPickerScreenModel.serializer(), value.model)
    }
  }
}
