package app.pickeroptions

/** The picker's theme, under the name its model (MediaPickerModel) uses. */
typealias Theme = app.picker.ThemeMode
