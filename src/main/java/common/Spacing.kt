package common

/** The layouts' spacing steps under the name BackgroundPanel reads them by. */
typealias Spacing = model.SpacerLevel
