// Members under the names PermissionButtonClickListener calls them by (extensions in its package):
// on TypedHolder in its AlertDialog.Builder form, params is its AlertParams and create() builds the
// dialog.
package app.editor.permission

import app.billing.TypedHolder
import dialog.AlertDialog

val TypedHolder.params: Any? get() = data

fun TypedHolder.create(): AlertDialog = createAlertDialog()
