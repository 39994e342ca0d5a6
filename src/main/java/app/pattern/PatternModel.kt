package app.pattern

/** A background's pattern (app.draft2.BackgroundPatternDraftModel) under the name the background panel (BackgroundPanel) uses. */
typealias PatternModel = app.draft2.BackgroundPatternDraftModel
