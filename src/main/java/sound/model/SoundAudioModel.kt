/*
 * Describes one audio item of the sound module, with a default for every property. It is
 * serialized by SoundAudioModelSerializer and extends SoundModelBase, whose asset it overrides.
 */
package sound.model

import base.SoundModelBase
import kotlinx.serialization.Serializable

/**
 * Model class for audio in sound module.
 */
@Serializable(with = SoundAudioModelSerializer::class)
data class SoundAudioModel(val id: Int = -1, val thumbnail: String = "", val is_pro: Boolean = false,
                    val modified_date_timestamp: Int = 0, override val asset: String = "",
                    val title: String = "", val subtitle: String = "",
                    val duration: Long = 0) : SoundModelBase() {

    companion object
}
