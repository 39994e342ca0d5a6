package snapshot

/** The Compose state list StickerViewModel's sticker order is kept in (LambdaDispatcher kind 25's grid items). */
typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
