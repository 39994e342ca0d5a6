package model

import kotlinx.serialization.Serializable

/**
 * Kind of an overlay: none, a still or an animated sticker, or text. TEXT is ordinal 3, as the
 * export (ExportContinuation kind 2) picks the text overlays it renders to images by that ordinal.
 */
@Serializable
enum class StickerType {
    NONE,
    STATIC_STICKER,
    ANIMATED_STICKER,
    TEXT,
}
