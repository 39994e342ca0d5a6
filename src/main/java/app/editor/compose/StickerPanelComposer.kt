package app.editor.compose

/** The editor page under the name TaskCoroutine kind 7 casts it to. */
typealias StickerPanelComposer = composer.StickerPanelComposer
