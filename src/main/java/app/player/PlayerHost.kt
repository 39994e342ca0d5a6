package app.player

import com.draranor.iPlayer.jni.JniWrapper

/**
 * The app's native preview player: [nativeLib] is its JNI side. One player serves the process;
 * [host] (also reached as [jniWrapper]) is made on first use.
 */
class PlayerHost(val nativeLib: JniWrapper) {
    /** What the player reports about the streams it has open. */
    val streamInfo: String
        get() = nativeLib.getStreamInfo()

    companion object {
        val host: PlayerHost by lazy { PlayerHost(JniWrapper()) }

        val jniWrapper: PlayerHost
            get() = host

        /** Holds the native player's lock while a caller reads from it. */
        fun acquire() = host.nativeLib.lock()

        fun release() = host.nativeLib.unlock()
    }
}
