package app.model

/** The outputs list's delete result under the name its result dialog (BackgroundPanel) reads it by. */
typealias OperationResult = DeleteResult
