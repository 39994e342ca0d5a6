/*
 * Checks that VideoFileModelSerializer round-trips a complete video file model through JSON
 * unchanged, fills a missing title with an empty string, and rejects JSON without metaData.
 */
package filemodels

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VideoFileModelSerializerTest {

    @Test
    fun videoFileIsWrittenAndReadBackAndNeedsItsMetaData() {
        val file = VideoFileModel("v1", "Clip", "content://v1", "/movies/v1.mp4", 2048L, VideoMetaData(30f, 8000L, 90, Pair(1280, 720)), null)
        // Equality after encode then decode shows every constructor field, including the nested
        // metadata and the null last argument, survives the trip.
        assertEquals(file, Json.decodeFromString(VideoFileModelSerializer, Json.encodeToString(VideoFileModelSerializer, file)))
        // an absent title comes back as ""
        assertEquals("", Json.decodeFromString(VideoFileModelSerializer, """{"uuid":"v2","metaData":{}}""").title)
        // With no metaData key, decoding fails with kotlinx's MissingFieldException.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(VideoFileModelSerializer, """{"uuid":"v3"}""") }
    }
}
