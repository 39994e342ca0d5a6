package permission

/**
 * The permission dialog's state (whether settings may be opened, and the editor context): the
 * billing package's ValueWriter in its (Boolean, EditorContext) form, kind 5.
 */
typealias PermissionDialogClickListener = app.billing.ValueWriter
