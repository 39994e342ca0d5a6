package app.jni

import app.player.PlayerHost
import com.draranor.iPlayer.jni.JniWrapper
import java.util.concurrent.locks.ReentrantLock

/**
 * The native preview player as the editor's player sync (ProcessingCoroutine.invokeProcessing) drives
 * it: [jniWrapper] is PlayerHost's player, and calls into it are made while this thread holds the
 * lock ([hasLock]); the app.surface files name the same gateway app.player.NativeInterface.
 */
object NativeInterface {
    private val lock = ReentrantLock()

    val jniWrapper: JniWrapper
        get() = PlayerHost.host.nativeLib

    val hasLock: Boolean
        get() = lock.isHeldByCurrentThread

    fun acquireLock() = lock.lock()

    fun releaseLock() = lock.unlock()

    /** The same lock and player under the names the preview surface (app.surface, as app.player.NativeInterface) uses. */
    fun lock() = acquireLock()

    fun unlock() = releaseLock()

    val isLocked: Boolean
        get() = hasLock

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
