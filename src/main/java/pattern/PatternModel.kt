package pattern

/** A background's pattern (app.draft2.BackgroundPatternDraftModel) under the name the background panel's view model uses. */
typealias PatternModel = app.draft2.BackgroundPatternDraftModel
