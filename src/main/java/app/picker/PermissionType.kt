package app.picker

/** The media permissions the picker asks for, one per media kind (BackgroundPanel's picker config). */
enum class PermissionType {
    AUDIO_PERMISSION,
    PHOTO_PERMISSION,
    VIDEO_PERMISSION,
}
