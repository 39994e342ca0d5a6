package draft

/** The editor page under the name EditorActivity builds it by. */
typealias DraftCardScreenComposer = composer.StickerPanelComposer
