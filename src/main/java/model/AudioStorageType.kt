package model

/** Where a sound draft's audio comes from: the server's library, the app's own storage, or the user's files. */
enum class AudioStorageType {
    NONE,
    APP_SERVER_AUDIO,
    APP_INTERNAL_STORAGE_AUDIO,
    USER_EXTERNAL_AUDIO,
}
