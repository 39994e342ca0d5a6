package player

/**
 * Base of the native preview player bridge (com.draranor.iPlayer.jni.JniWrapper). The player's
 * work is done by the wrapper's external functions; this base holds nothing itself.
 */
abstract class NativePlayer
