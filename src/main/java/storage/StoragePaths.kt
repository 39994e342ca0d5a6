package storage

import model.AssetType

/** The sound picker's paths: the asset server's URLs by type (AssetUpdater's pathResolver). */
typealias StoragePaths = app.billing.TypedHolder

/** The URL of a type's asset list. */
fun StoragePaths.pathFor(type: AssetType): String = buildAssetUrl(type)
