package app.design.tokens

/** The size steps (model.FontWeights) under the name ContentLambdaDispatcher sizes its icons by. */
typealias IconSize = model.FontWeights
