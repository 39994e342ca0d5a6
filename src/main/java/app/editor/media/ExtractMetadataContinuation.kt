/*
 * Fills a video's metaData with fps, duration, rotation and dimension while PlayerHost stays
 * acquired, and releases the host in finally even when a read throws.
 */
package app.editor.media

import app.media.ImageSizeInfo
import app.player.PlayerHost
import filemodels.VideoFileModel

internal suspend fun VideoFileModel.extractMetadata() {
    val host = PlayerHost
    host.acquire()
    try {
        val uri = uuid
        metaData.fps = ImageSizeInfo.readFps(uri)
        metaData.duration = ImageSizeInfo.readDuration(host, uri)
        metaData.rotation = ImageSizeInfo.readRotation(host, uri).toInt()
        metaData.dimension = ImageSizeInfo.readDimension(host, uri)
    } finally {
        host.release()
    }
}
