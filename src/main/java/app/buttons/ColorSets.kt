package app.buttons

/** The palette in force under the name the outputs list's dialogs (BackgroundPanel) read it by. */
typealias ColorSets = model.Palettes
