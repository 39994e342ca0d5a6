package app.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import helper.ActivityHelper
import com.draranor.video_editor.activity.MainActivity
import permission.PermissionCallback

/**
 * The permission request that TaggedWrapper's audio kind makes for MainActivity: [request] asks
 * for the tag's permissions with request code 777 (MainActivity.onRequestPermissionsResult answers
 * the callback set by [setOnResult]) and hands back the request, or null when all are granted.
 */
class PermissionHelper(private val activity: Activity, tag: String) {
    private val checker = ActivityHelper(activity, target = permissionsFor(tag))
    private val pending = ActivityHelper(activity, checker)

    /** Whether the tag's permissions are granted (none to ask for counts as granted). */
    fun isGranted(): Boolean = checker.hasPermissions(activity)

    fun request(): ActivityHelper? {
        if (isGranted()) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        ActivityCompat.requestPermissions(activity, checker.target as Array<String>, 777)
        return pending
    }

    fun setOnResult(callback: PermissionCallback) {
        pending.target = callback
    }

    /**
     * Asks for the tag's permissions, [callback] hearing the answer through MainActivity (which
     * keeps the request); nothing is asked when they are granted.
     */
    fun requestPermissions(callback: PermissionCallback) {
        setOnResult(callback)
        (activity as MainActivity).permissionHelper = request()
    }

    private fun permissionsFor(tag: String): Array<String> = when {
        tag == "NEED_NOTIFICATION_PERMISSION" ->
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()
        tag == "NEED_AUDIO_PERMISSION" && Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
