package app.sticker

/** The sticker panel's state as WatermarkPanel hands it to its StickerPanelComposer; no caller reads a member of it. */
interface StickerPanelState
