package permissionstate

/** The permission's state and its request (permission.PermissionHandler) under the name the media picker's permission screen passes it by. */
typealias PermissionHandler = permission.PermissionHandler
