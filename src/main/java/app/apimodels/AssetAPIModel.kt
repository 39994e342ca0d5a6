package app.apimodels

/** Base of the asset API models (FontAPIModel): each names the asset file to fetch. */
abstract class AssetAPIModel {
    abstract val asset: String
}
