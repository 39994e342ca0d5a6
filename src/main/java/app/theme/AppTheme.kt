package app.theme

/** The palette, strings and scaled sizes under the name BackgroundPanel, EditorTimelineView and StickerComposables read them by. */
typealias AppTheme = theme.AppTheme
