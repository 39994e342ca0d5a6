package app.picker.model

/** The picked files' kind (EffectSelectionViewModel's picker form): the picker's media type. */
typealias FileMode = model.MediaType
