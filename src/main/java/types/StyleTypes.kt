package types

/** How a style part is coloured (none, a colour, a gradient...). */
typealias StyleOption = model.ColorSelectionType

/** The thread the editor's work runs on. */
typealias ThreadType = model.Dispatcher
