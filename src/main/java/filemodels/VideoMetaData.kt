package filemodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when deserializing. Dimension defaults to 1x1, not 0x0.
 */
@Serializable
data class VideoMetaData(
    var fps: Float = 0f,
    var duration: Long = 0,
    var rotation: Int = 0,
    var dimension: Pair<Int, Int> = Pair(1, 1)
) {
    /** The size and frame rate under the names processVideos reads them by. */
    val resolution: Pair<Int, Int> get() = dimension
    val frameRate: Float get() = fps
}

// The metadata's serializer as VideoFileModelSerializer names it
val VideoMetaDataSerializer: KSerializer<VideoMetaData> = VideoMetaData.serializer()
