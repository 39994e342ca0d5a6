// Members under the names PermissionButtonClickListener calls them by (extensions in its package):
// on TypedHolder in its AlertDialog.Builder form, params is its AlertParams and create() builds the
// dialog; on AlertParams (i.d_2), j is the custom view and f whether the dialog is cancelable.
package app.editor.permission

import android.view.View
import app.billing.TypedHolder
import dialog.AlertDialog
import dialog.AlertParams

val TypedHolder.params: Any? get() = data

fun TypedHolder.create(): AlertDialog = createAlertDialog()

var AlertParams.j: View?
    get() = view
    set(value) { view = value }

var AlertParams.f: Boolean
    get() = cancelable
    set(value) { cancelable = value }
