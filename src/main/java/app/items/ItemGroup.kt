package app.items

/** The handler PermissionPrompts.e0 is handed with its permission types, under the name ComposeUpdateLambda kind 8 gives it. */
typealias ItemGroup = permission.PermissionHandler
