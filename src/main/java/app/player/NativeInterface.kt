package app.player

import com.draranor.iPlayer.jni.JniWrapper
import kotlinx.coroutines.sync.Mutex

/**
 * The native preview player's global lock and the player it guards (PlayerHost's JniWrapper):
 * app.surface creates and releases the player while holding it; a call made without it is logged
 * and skipped. A coroutine Mutex, as its holders take it in one coroutine and release it after a
 * hop to the main thread.
 */
object NativeInterface : Mutex by Mutex() {
    val player: JniWrapper
        get() = PlayerHost.host.nativeLib
}
