package app.jni

import app.player.PlayerHost
import com.draranor.iPlayer.jni.JniWrapper
import kotlinx.coroutines.sync.Mutex

/**
 * The native preview player's global lock and the player it guards (PlayerHost's JniWrapper): the
 * editor's player sync (ProcessingCoroutine.invokeProcessing) and the preview surface (app.surface,
 * which names it app.player.NativeInterface) call into the player while it is held ([hasLock]); a
 * call made without it is logged and skipped. A coroutine Mutex, as its holders take it in one
 * coroutine and release it after a hop to the main thread.
 */
object NativeInterface : Mutex by Mutex() {
    val jniWrapper: JniWrapper
        get() = PlayerHost.host.nativeLib

    val hasLock: Boolean
        get() = isLocked

    suspend fun acquireLock() = lock()

    fun releaseLock() = unlock()

    /** The same player under the name the preview surface uses. */
    val player: JniWrapper
        get() = jniWrapper
}

/** Opens the video at [path] in the player as clip [uuid] starting at [startTime]; 0 when it opened. */
fun NativeInterface.openVideoFile(path: String, uuid: String, startTime: Long): Int =
    if (hasLock) jniWrapper.addVideoPath(path, uuid, startTime) else withoutLock("openVideoFile", -1)

fun NativeInterface.setCanvasDimensions(width: Int, height: Int) {
    if (hasLock) jniWrapper.setScreenDimensions(width, height) else withoutLock("setCanvasDimensions", Unit)
}

// a call made without the lock is skipped and logged, as the player sync does for its own calls
private fun <T> withoutLock(function: String, result: T): T {
    android.util.Log.e("NativeInterface", "Function: $function executed without thread safety")
    return result
}
