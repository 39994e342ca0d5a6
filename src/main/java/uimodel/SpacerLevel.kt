package uimodel

/** The spacing steps, as cross_promo MultiCaseLambda kind 8 names them. */
typealias SpacerLevel = model.SpacerLevel
