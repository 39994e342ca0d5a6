package sticker

/** composer.StickerPanelComposer under the name LazyItemRenderer's sticker grid and category row import it by. */
typealias StickerPanelComposer = composer.StickerPanelComposer
