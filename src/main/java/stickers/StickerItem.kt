package stickers

/** A sticker cell of WatermarkPanel's colour swatch row: its kind (matched by identity) and thumbnail. */
interface StickerItem {
    val kind: Any?
    val thumbnail: Any?
}
