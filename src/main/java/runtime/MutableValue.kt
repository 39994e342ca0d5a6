package runtime

/** The Compose state StickerViewModel's selection is written through (LambdaDispatcher kind 26). */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
