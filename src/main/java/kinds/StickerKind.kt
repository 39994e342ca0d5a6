package kinds

/** The selected sticker kind WatermarkPanel's swatch row compares its items' kinds with (by identity). */
interface StickerKind
