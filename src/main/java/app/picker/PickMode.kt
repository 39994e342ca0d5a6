package app.picker

/** How the picker takes a selection, under the name its config (BackgroundPanel) uses. */
typealias PickMode = picker.BatchMode
