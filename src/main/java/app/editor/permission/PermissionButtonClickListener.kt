/*
 * Handles a click on one of the two buttons of a permission prompt dialog, with mode telling which
 * button was pressed. Mode 0 unpacks an EditorContext from the shared ValueWriter payload and then
 * either shows a second, explanatory permission dialog or asks the system for the permissions
 * again. Any other mode reports false through a stored result callback. Both paths end by
 * dismissing the prompt dialog passed in, so the listener must be built with that dialog and not
 * with the one it may open.
 */
package app.editor.permission

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.billing.TypedHolder
import app.billing.ValueWriter
import app.callbacks.DispatchCallable
import app.core2.EditorContext
import app.core.WrapperHandler
import app.results.ResultHolder
import com.draranor.editor.R

class PermissionButtonClickListener(
    @JvmField val state: ValueWriter,
    @JvmField val dialog: AlertDialog,
    @JvmField val mode: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Mode 0 is the settings button as wired by PermissionDialogShowListener; every other
        // value, such as 1 for the close button, takes the cancel path.
        when (mode) {
            0 -> {
                val holder = state
                // The payload must be an EditorContext whose first slot is the Activity and whose
                // third slot is a nested EditorContext holding the permission type and the
                // permission array; any other shape throws ClassCastException here.
                val context = holder.payload as EditorContext
                val permissionState = context.third as EditorContext
                val activity = context.first as Activity
                // If holder.closed (settings may be opened) is set, a second dialog explains the
                // permission. Otherwise the permissions are requested again directly.
                if (holder.closed) {
                    var permissionTypeMessage = ""
                    if (Build.VERSION.SDK_INT >= 33) {
                        val needPermissionTypeForCurrentScreen = permissionState.first as String?
                        if (needPermissionTypeForCurrentScreen == null) {
                            // On API 33 and up a null type throws, so it must be set before this
                            // button is clicked. A type not in the list leaves the message empty,
                            // and image and video share one text.
                            throw UninitializedPropertyAccessException(
                                "lateinit property needPermissionTypeForCurrentScreen has not been initialized"
                            )
                        }
                        when (needPermissionTypeForCurrentScreen) {
                            "NEED_STORAGE_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_storage_v33)
                            "NEED_AUDIO_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_audio_v33)
                            "NEED_NOTIFICATION_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_notification_v33)
                            "NEED_IMAGE_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_image_video_v33)
                            "NEED_VIDEO_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_image_video_v33)
                            "NEED_ALL_PERMISSION" -> permissionTypeMessage = activity.getString(R.string.perm_desc_all_v33)
                        }
                    } else {
                        permissionTypeMessage = activity.getString(R.string.perm_desc_below_v33)
                    }
                    val callback = WrapperHandler(context, 29)
                    val onDismiss = DispatchCallable(context, 27)
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_request, null, false)
                    val dialogBuilder = TypedHolder(activity, R.style.RoundedAlertDialog)
                    val permission_desc_text = dialogView.findViewById<TextView>(R.id.permission_descption_text)!!
                    val title_text = dialogView.findViewById<TextView>(R.id.title_text)!!
                    val learn_more_btn = dialogView.findViewById<TextView>(R.id.learn_more_btn)!!
                    val goToSettings = dialogView.findViewById<LinearLayout>(R.id.go_to_settings)
                    val ignore = dialogView.findViewById<LinearLayout>(R.id.anyway_continue)!!
                    title_text.setText(R.string.dialog_permission_request_title)
                    permission_desc_text.text = permissionTypeMessage
                    learn_more_btn.setText(R.string.dialog_permission_request_description)
                    // The continue option is hidden, so the explanation dialog offers only the
                    // settings action.
                    ignore.visibility = View.GONE
                    val params = dialogBuilder.params as i.d_2
                    params.j = dialogView
                    params.f = true
                    val permissionDialog = dialogBuilder.create()
                    // Listeners are attached before show() so that the show listener runs on the
                    // first display.
                    permissionDialog.setOnShowListener(ShowListener(goToSettings, ignore, callback, permissionDialog))
                    permissionDialog.setOnDismissListener(DismissCallback(1, onDismiss))
                    // Showing a dialog on a finishing or destroyed activity can fail, so in that
                    // case the dialog is built but never shown.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        permissionDialog.show()
                    }
                } else {
                    val permissions = permissionState.second as Array<String>
                    // The result arrives in the activity's permission callback under request code
                    // 777, which the handler there must match.
                    ActivityCompat.requestPermissions(activity, permissions, 777)
                }
                dialog.dismiss()
            }
            else -> {
                val holder = state
                val outer = holder.payload as EditorContext
                val inner = outer.second as ResultHolder?
                if (inner != null) {
                    // The callback receives false, and its return value is ignored.
                    val value = inner.callback as Function1<Boolean, Any?>
                    value.invoke(false)
                    (outer.second as ResultHolder?)!!
                }
                dialog.dismiss()
            }
        }
    }
}
