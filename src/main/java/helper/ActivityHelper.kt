package helper

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Ties an activity to a permission request. As a checker, [target] holds the requested
 * permissions; as the request, [checker] is the checker and [target] the PermissionCallback.
 */
class ActivityHelper(
    var activity: Any?,
    var checker: Any? = null,
    var target: Any? = null,
) {
    /** Set when the user denied; true when the system will not ask again. */
    var deniedPermanently: Boolean? = null

    @Suppress("UNCHECKED_CAST")
    fun hasPermissions(activity: Activity): Boolean {
        val permissions = target as Array<String>
        return permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun onDenied(permanently: Boolean) {
        deniedPermanently = permanently
    }
}
