package types

/** How a style part is coloured (none, a colour, a gradient...). */
typealias StyleOption = model.ColorSelectionType

/** The track the add button's picked videos go to (model.Dispatcher). */
typealias ThreadType = model.Dispatcher
