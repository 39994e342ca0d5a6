package app.versionupdate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = VersionUpdateInfoSerializer::class)
data class VersionUpdateInfo(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    val updates: List<String>
) {
    /** versionName, as the update prompt (BackgroundPanel.renderPromo) reads it */
    val version: String get() = versionName

    /**
     * With PUBLICATION, concurrent first reads may each build the list serializer, but all callers
     * get the single published instance.
     */
    companion object {
        // Child serializers by element index; only the list needs one built lazily
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
