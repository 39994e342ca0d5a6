package app.buttons

/** A text button's text, style, colour, modifier and padding (app.model2.TextAttributeModel) as the update prompt (BackgroundPanel.updateButtons) builds it. */
typealias ButtonSpec = app.model2.TextAttributeModel
