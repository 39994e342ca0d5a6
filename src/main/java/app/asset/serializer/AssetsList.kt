/*
 * Wraps a list of Asset; the companion lazily builds the list serializer that AssetsListSerializer
 * uses.
 */
package app.asset.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AssetsListSerializer::class)
data class AssetsList(
    val assets: List<Asset>
) {
    companion object {
        /**
         * Under PUBLICATION mode, racing threads may each build one, yet all of them read a single
         * stored value.
         */
        @JvmField
        internal val SERIALIZERS : Array<Lazy<KSerializer<List<Asset>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(AssetSerializer)
            }
        )
    }
}
