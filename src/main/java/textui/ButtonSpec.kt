package textui

/** A text button's text, style, colour and modifier (app.model2.TextAttributeModel) as the media picker's retry dialog builds it. */
typealias ButtonSpec = app.model2.TextAttributeModel
