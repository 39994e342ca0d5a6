package app.design.tokens

/** The background blur's kind (model.BlurType, as data.BlurItem holds it) under the name ContentLambdaDispatcher compares the blur rows by. */
typealias BlurType = model.BlurType
