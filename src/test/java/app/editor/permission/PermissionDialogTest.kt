/*
 * Shows the permission-request dialog with PermissionDialogShowListener attached, taps one of its
 * two buttons and checks the outcome. showAndTap links the activity, the asked permission and a
 * ResultHolder whose callback appends each Boolean answer to answers. The main looper is idled
 * after showing and after clicking, because the listener's work runs there. The settings button
 * must close the dialog and request READ_MEDIA_VIDEO again with code 777. The continue button must
 * close it and answer false.
 */
package app.editor.permission

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.billing.ValueWriter
import app.core2.EditorContext
import app.results.ResultHolder
import com.draranor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission dialog's two buttons (go_to_settings, anyway_continue), as PermissionDialogShowListener sets them. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val answers = ArrayList<Any?>()

    private fun showAndTap(button: Int): AlertDialog {
        // The dialog's owner: the activity, the answer's holder, and the permissions it asks for.
        val asked = EditorContext(null, null, "NEED_STORAGE_PERMISSION", arrayOf("android.permission.READ_MEDIA_VIDEO"), 0)
        val holder = object : ResultHolder { override val callback: Any? = { granted: Boolean -> answers += granted } }
        val owner = EditorContext(null, asked, activity, holder, 0)
        val dialog = AlertDialog.Builder(activity, R.style.RoundedAlertDialog).setView(R.layout.dialog_permission_request).create()
        dialog.setOnShowListener(PermissionDialogShowListener(ValueWriter(false, owner), dialog))
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the listener's layout has no view with that id.
        dialog.findViewById<LinearLayout>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun settingsButtonAsksAgainWithRequestCode777() {
        assertFalse(showAndTap(R.id.go_to_settings).isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(777, request.requestCode)
        assertEquals(listOf("android.permission.READ_MEDIA_VIDEO"), request.requestedPermissions.toList())
    }

    @Test
    fun continueButtonAnswersWithoutThePermission() {
        assertFalse(showAndTap(R.id.anyway_continue).isShowing)
        // Exactly one answer, false, means the callback ran once on this tap.
        assertEquals(listOf(false), answers)
    }
}
