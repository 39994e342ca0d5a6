package model

import kotlinx.serialization.Serializable

/** Kind of an overlay: none, text, a still or an animated sticker. */
@Serializable
enum class StickerType {
    NONE,
    TEXT,
    STATIC_STICKER,
    ANIMATED_STICKER,
}
