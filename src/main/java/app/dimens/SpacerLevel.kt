package app.dimens

/** model.SpacerLevel (the layouts' spacing step) under the name ContentPanel imports it by. */
typealias SpacerLevel = model.SpacerLevel
