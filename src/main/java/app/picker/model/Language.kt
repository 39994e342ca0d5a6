package app.picker.model

/** The media picker's language (MediaPickerModel.language); the editor opens it in ENGLISH (BackgroundPanel). */
enum class Language {
    ENGLISH,
}
