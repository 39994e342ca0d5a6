package app.nativehelper

import app.jni.NativeInterface

/**
 * The background calls of the player sync (ProcessingCoroutine): an image (gradient, pattern or
 * picture file) or a plain colour over a clip's time range, handed to the native player while its
 * lock is held; without the lock the call is skipped and logged.
 */
object NativeHelper {
    fun addBackground(
        path: String, startTime: Long, endTime: Long, intensity: Float, mode: Int, rotation: Float,
        offsetX: Float, offsetY: Float, scale: Float, opacity: Float, fileId: String,
    ) {
        if (NativeInterface.hasLock) {
            NativeInterface.jniWrapper.setBackgroundImage(
                path, startTime, endTime, intensity, mode, rotation, offsetX, offsetY, scale, opacity, fileId
            )
        } else withoutLock("addBackground")
    }

    fun setBackgroundColor(red: Int, green: Int, blue: Int, alpha: Int, startTime: Long, endTime: Long, fileId: String) {
        if (NativeInterface.hasLock) {
            NativeInterface.jniWrapper.setBackgroundColor(red, green, blue, alpha, startTime, endTime, fileId)
        } else withoutLock("setBackgroundColor")
    }

    private fun withoutLock(function: String) {
        android.util.Log.e("NativeInterface", "Function: $function executed without thread safety")
    }
}
