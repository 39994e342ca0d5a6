package model

/**
 * The kind of media a picker or a shared file carries; [category] is its name among the picker's
 * category chips ("All" accepts every kind), as the picker panel's addMedia compares it.
 */
enum class MediaType(val category: String) {
    VIDEO("Video"),
    PHOTO("Photo"),
    AUDIO("Audio"),
    /** Picker types of the editor's background and end-overlay picks (FileListCallback sorts their files). */
    BACKGROUND("Background"),
    OVERLAY_END("Overlay")
}
