package model

/** The text's style model under the name the style resets use. */
typealias TextStyleModel = app.editor.shadow.TextUIModel
