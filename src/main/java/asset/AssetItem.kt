package asset

/** A downloadable asset: where its file is ([url], in the form the server lists it). */
open class AssetItem(val url: String)
