package app.media

import app.debug.DebugFlags
import app.player.PlayerHost

/**
 * Reads a picked file's stream facts (frame rate, duration, rotation, size) from the native
 * player, which has the file open under its uuid.
 */
object ImageSizeInfo {
    fun readFps(uuid: String): Float = PlayerHost.host.nativeLib.getFileFPS(uuid)

    fun readDuration(player: PlayerHost.Companion, uuid: String): Long =
        player.host.nativeLib.getFileDuration(uuid)

    fun readRotation(player: PlayerHost.Companion, uuid: String): Float =
        player.host.nativeLib.getFileRotation(uuid)

    fun readDimension(player: PlayerHost.Companion, uuid: String): Pair<Int, Int> =
        player.host.nativeLib.getFileDimension(uuid)

    /** A picked video's size as an analytics event, as the picked-file sorting logs its duration (FileListCallback). */
    fun logDimensions(width: Int, height: Int) = DebugFlags.logEvent("file_dimension_event", "${width}x$height", true)
}
