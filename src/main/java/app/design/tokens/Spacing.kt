package app.design.tokens

/** The spacing steps (model.SpacerLevel) under the name ContentLambdaDispatcher pads by. */
typealias Spacing = model.SpacerLevel
