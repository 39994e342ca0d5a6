/*
 * Checks FileConfigModelSerializer two ways: a clip encoded and decoded again keeps its fields,
 * and JSON that only has timeline times fills the file-side times from them.
 */
package app.model2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class FileConfigModelSerializerTest {

    @Test
    fun clipIsWrittenAndReadBackThroughItsSerializer() {
        val clip = FileConfigModel(
            fileUri = "content://clip", fileName = "clip.mp4", fileWidth = 1920, fileHeight = 1080, duration = 10000L,
            fileStartTime = 1000L, fileEndTime = 6000L, fileDuration = 10000L, fileSeekTime = 1000L, seekTime = 1000L,
            uuid = "c1", startTime = 0L, endTime = 5000L, rowIndex = 1,
        )
        // The decoded copy is a new object, so the fields are compared one by one below.
        val back = Json.decodeFromString(FileConfigModelSerializer, Json.encodeToString(FileConfigModelSerializer, clip))
        // Only these eleven fields are compared; duration, fileDuration and fileSeekTime are not
        // checked in this round trip.
        assertEquals(
            listOf<Any>("content://clip", "clip.mp4", 1920, 1080, 1000L, 6000L, 1000L, "c1", 0L, 5000L, 1),
            listOf<Any>(back.fileUri, back.fileName, back.fileWidth, back.fileHeight, back.fileStartTime, back.fileEndTime,
                back.seekTime, back.uuid, back.startTime, back.endTime, back.rowIndex),
        )
    }

    @Test
    fun missingFileTimesAreTakenFromTheTimelineTimes() {
        // No file-side keys are present, so each file-side time expected below equals its timeline
        // counterpart: fileStartTime 1000, fileEndTime 5000, fileDuration 4000, fileSeekTime 200.
        val back = Json.decodeFromString(FileConfigModelSerializer, """{"startTime":1000,"endTime":5000,"duration":4000,"seekTime":200}""")
        assertEquals(listOf(1000L, 5000L, 4000L, 200L), listOf(back.fileStartTime, back.fileEndTime, back.fileDuration, back.fileSeekTime))
    }
}
