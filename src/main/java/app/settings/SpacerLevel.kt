package app.settings

/** The layouts' spacing steps under the name BackgroundPanel reads them by. */
typealias SpacerLevel = model.SpacerLevel
