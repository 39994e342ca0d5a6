package model

/** The kind of media a picker or a shared file carries. */
enum class MediaType {
    VIDEO,
    PHOTO,
    AUDIO
}
