package app.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import helper.ActivityHelper
import permission.PermissionCallback

/**
 * The permission request that TaggedWrapper's audio kind makes for MainActivity: [request] asks
 * for the tag's permissions with request code 777 (MainActivity.onRequestPermissionsResult answers
 * the callback set by [setOnResult]) and hands back the request, or null when all are granted.
 */
class PermissionHelper(private val activity: Activity, tag: String) {
    private val checker = ActivityHelper(activity, target = permissionsFor(tag))
    private val pending = ActivityHelper(activity, checker)

    fun request(): ActivityHelper? {
        if (checker.hasPermissions(activity)) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        ActivityCompat.requestPermissions(activity, checker.target as Array<String>, 777)
        return pending
    }

    fun setOnResult(callback: PermissionCallback) {
        pending.target = callback
    }

    private fun permissionsFor(tag: String): Array<String> = when {
        tag == "NEED_AUDIO_PERMISSION" && Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
