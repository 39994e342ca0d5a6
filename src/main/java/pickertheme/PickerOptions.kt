package pickertheme

/** The picker's theme (MediaPickerModel.theme) under the name the picker panel's header and preview take it by. */
typealias PickerOptions = app.picker.ThemeMode
