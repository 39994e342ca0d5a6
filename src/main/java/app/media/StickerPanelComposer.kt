package app.media

/** The sticker panel under the name its grid's select action names it: WatermarkPanel, whose variant 5 is the sticker panel on its untyped viewModel (a StickerViewModel). */
typealias StickerPanelComposer = app.editor.overlay.WatermarkPanel
