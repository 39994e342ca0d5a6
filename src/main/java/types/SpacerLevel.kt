package types

/** The spacing steps (model.SpacerLevel) under the name the colour picker uses. */
typealias SpacerLevel = model.SpacerLevel
