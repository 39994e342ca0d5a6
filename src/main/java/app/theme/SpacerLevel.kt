package app.theme

/** model.SpacerLevel (the layouts' spacing step) under the name the chart's items (AnimatedContentItem) import it by. */
typealias SpacerLevel = model.SpacerLevel
