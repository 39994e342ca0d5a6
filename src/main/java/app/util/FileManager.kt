package app.util

/** The preferences and file names EffectSelectionViewModel reads: MediaFileManager's. */
typealias FileManager = app.slider.defaults.MediaFileManager
