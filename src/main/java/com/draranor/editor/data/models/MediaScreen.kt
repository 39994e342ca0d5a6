/*
 * Wraps one MediaPickerScreenModel as a Configuration, written and read through
 * MediaScreenSerializer.
 */
package com.draranor.editor.data.models

import kotlinx.serialization.Serializable
import mediaPicker.data.MediaPickerScreenModel

@Serializable(with = MediaScreenSerializer::class)
data class MediaScreen(
  val model: MediaPickerScreenModel,
) : Configuration() {
  companion object
}
