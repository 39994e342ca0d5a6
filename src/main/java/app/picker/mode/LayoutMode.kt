package app.picker.mode

/** The picker's layout under the name its screen (MediaPickerScreen) reads it by. */
typealias LayoutMode = app.layout.LayoutMode
