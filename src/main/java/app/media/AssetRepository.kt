package app.media

/** What the compiled sticker panel's item list and content (app.sticker.StickerPanelComposer) take beside an index; no file reads a member of it. */
class AssetRepository
