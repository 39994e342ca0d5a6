package permissioncallback

/**
 * What the media picker's permission screen (MediaPickerComponent) hands its grant button: the
 * permission handler (permission.PermissionHandler), whose request the button starts.
 */
typealias PermissionCallback = permission.PermissionHandler
