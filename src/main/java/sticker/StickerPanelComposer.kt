package sticker

/** The sticker panel (WatermarkPanel, its variant 5 on a StickerViewModel), under the name LazyItemRenderer's sticker grid and category row and EditorActionLambda's list pick import it by. */
typealias StickerPanelComposer = app.editor.overlay.WatermarkPanel
