package app.dimens

/** model.SpacerLevel (the layouts' spacing step) under the name the processing section (ComposeSectionLambda) imports it by. */
typealias Spacer = model.SpacerLevel
