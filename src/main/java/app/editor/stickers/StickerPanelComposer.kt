package app.editor.stickers

/** The editor screen, under the name MultiLambda kind 17 casts it to. */
typealias StickerPanelComposer = composer.StickerPanelComposer
