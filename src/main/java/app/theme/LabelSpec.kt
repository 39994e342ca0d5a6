package app.theme

/** The text model (text, style, colour, background, padding, alignment) under the name ComposeContentLambda's time-label buttons build it by. */
typealias LabelSpec = app.model2.TextAttributeModel
