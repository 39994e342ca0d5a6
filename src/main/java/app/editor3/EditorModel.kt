package app.editor3

/** The editor the effect screen (EffectSelectionViewModel's first form) opens from. */
typealias EditorModel = EditorViewModel
