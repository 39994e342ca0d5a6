package app.storage

/** Where a store reads from (FileCompressionLambda's other mode); nothing tells more of it. */
interface StoreSource
