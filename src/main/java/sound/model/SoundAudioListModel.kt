/*
 * Holds one category of sound audio entries: an id, a category label, a thumbnail, a modification
 * timestamp and its list of SoundAudioModel assets. SoundAudioListModelSerializer converts it to
 * and from serialized form.
 */
package sound.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SoundAudioListModelSerializer::class)
 data class SoundAudioListModel(@SerialName("id") @JvmField val id: Int, @SerialName("category") val category: String, @SerialName("thumbnail") val thumbnail: String, @SerialName("modified_date_timestamp") val modified_date_timestamp: Int, @SerialName("assets") val assets: List<SoundAudioModel>, ) {

    companion object {
        // Child serializers by element index, created lazily; only "assets" needs one
        val serializers: kotlin.Array<Lazy<KSerializer<*>>?> =
            kotlin.arrayOfNulls<Lazy<KSerializer<*>>>(5).also {
                it[4] =
                    lazy(LazyThreadSafetyMode.PUBLICATION) {
                        ListSerializer(SoundAudioModelSerializer)
                    }
            }
    }

    /**
     * The no-argument form gives id -10000000, category "ALL", an empty thumbnail, timestamp 0 and
     * no assets.
     */
    constructor(): this(-10000000, "ALL", "", 0, emptyList(), )
}
