package media

/** What the media picker asks the user's leave for (MediaHelper.getPermissions maps each to Android permissions). */
enum class PermissionType {
    CAMERA,
    AUDIO,
    VIDEO,
    PHOTOS,
}
