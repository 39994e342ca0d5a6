package app.asset.loader

/** AssetUpdater's helper field; AssetUpdater calls none of its members. */
class AssetRepository
