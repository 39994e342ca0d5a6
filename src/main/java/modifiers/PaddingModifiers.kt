package modifiers

/** app.layout.Paddings under the name the share row (BackgroundPanel) uses. */
typealias PaddingModifiers = app.layout.Paddings
