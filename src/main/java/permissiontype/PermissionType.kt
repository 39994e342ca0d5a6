package permissiontype

/** The media kinds the picker asks leave for (AUDIO_PERMISSION, PHOTO_PERMISSION, VIDEO_PERMISSION), as the media picker's permission screen (MediaPickerComponent) reads them. */
typealias PermissionType = app.picker.PermissionType
