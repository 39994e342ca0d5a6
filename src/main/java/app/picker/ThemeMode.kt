package app.picker

/** The media picker's theme (MediaPickerModel.theme); the editor opens it DARK (BackgroundPanel). */
enum class ThemeMode {
    DARK,
}
