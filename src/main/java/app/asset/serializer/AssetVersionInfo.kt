package app.asset.serializer

import kotlinx.serialization.Serializable

/** Version of one asset type on the server (elements asset_type and version). */
@Serializable(with = AssetVersionInfoSerializer::class)
data class AssetVersionInfo(
    val assetType: Int,
    val version: Int,
)
