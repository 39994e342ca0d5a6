package model

/**
 * The kind of media a picker or a shared file carries; [category] is its name among the picker's
 * category chips ("All" accepts every kind), as the picker panel's addMedia compares it.
 */
enum class MediaType(val category: String) {
    VIDEO("Video"),
    PHOTO("Photo"),
    AUDIO("Audio")
}
