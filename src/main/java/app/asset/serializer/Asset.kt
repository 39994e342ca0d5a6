/*
 * Holds one asset record whose encoded form AssetSerializer defines.
 */
package app.asset.serializer

import kotlinx.serialization.Serializable

@Serializable(with = AssetSerializer::class)
data class Asset(
    val id: Int,
    val asset: String,
    val modified_date_timestamp: Int,
)
