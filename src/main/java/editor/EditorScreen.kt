package editor

/** The editor page under the name RootComponent builds it by. */
typealias EditorScreen = composer.StickerPanelComposer
