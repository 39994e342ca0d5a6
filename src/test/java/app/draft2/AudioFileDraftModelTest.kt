/*
 * Checks an audio clip's draft model in two ways. First, it survives a JSON round trip through its
 * serializer. Second, update(start, end, flag) moves or trims the clip on the timeline while
 * keeping its seek inside the file. The trim tests all start from clip(), so each expected seek,
 * start and end can be traced from seek 2000, span 5000..9000 and a file length of 10000.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import com.bumptech.glide.d_2
import filemodels.AudioFileModel
import kotlinx.serialization.json.Json
import model.FeatureTimelineType
import model.ScopeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AudioFileDraftModelTest {

    // clip at 5000..9000 on the timeline, playing the file from 2000; the file lasts 10000
    private fun clip() = AudioFileDraftModel(
        fileModel = AudioFileModel("a1", "Song", 1234L, "/music/song.mp3", "content://song", 10000L),
        seekTime = 2000L,
        startTime = 5000L,
        endTime = 9000L,
    )

    @Test
    fun projectJsonIsWrittenAndReadBack() {
        val original = AudioFileDraftModel(
            fileModel = AudioFileModel("a1", "Song", 1234L, "/music/song.mp3", "content://song", 10000L),
            seekTime = 2000L, volume = 80, uuid = "t1", featureTimelineType = FeatureTimelineType.AddAudio,
            startTime = 5000L, endTime = 9000L, rowIndex = 2, data = "voice",
            scopeModel = ProcessScopeModel(ScopeType.LOCAL_SINGULAR, "f1"),
            forceRecompose = d_2.b(true),
        )
        val json = Json.encodeToString(AudioFileDraftModel.serializer(), original)
        val back = Json.decodeFromString(AudioFileDraftModel.serializer(), json)

        // forceRecompose from the original is put into the decoded copy before comparing, so the
        // result does not rest on how the holder objects compare; the decoded holder's value is
        // checked on its own next.
        assertEquals(original, back.copy(forceRecompose = original.forceRecompose))
        assertTrue(back.forceRecompose.value)
        assertTrue(back.isSameAs(original))
    }

    @Test
    fun moveKeepsTheSeek() {
        val c = clip()
        // Both edges shift by 1000 and the length stays 4000, so the seek stays 2000.
        c.update(6000L, 10000L, false)
        assertEquals(listOf(2000L, 6000L, 10000L), listOf(c.seekTime, c.startTime, c.endTime))
    }

    @Test
    fun leftCutStopsAtTheFileStart() {
        val c = clip()
        // A start 3000 earlier would need seek 2000 - 3000 = -1000, so the seek stops at 0 and the
        // start at 5000 - 2000 = 3000, the earliest the file can cover.
        c.update(2000L, 9000L, false)
        assertEquals(listOf(0L, 3000L, 9000L), listOf(c.seekTime, c.startTime, c.endTime))
    }

    @Test
    fun rightCutStopsAtTheFileEnd() {
        val c = clip()
        // With seek 2000 in a 10000 file only 8000 of audio remain, so an end asked at 15000 comes
        // back as 5000 + 8000 = 13000.
        c.update(5000L, 15000L, true)
        assertEquals(listOf(2000L, 5000L, 13000L), listOf(c.seekTime, c.startTime, c.endTime))
    }

    @Test
    fun normalLeftCutMovesTheSeekWithTheEdge() {
        val c = clip()
        // A start 1000 earlier stays inside the file, so the seek also moves 1000 earlier, to
        // 1000.
        c.update(4000L, 9000L, false)
        assertEquals(listOf(1000L, 4000L, 9000L), listOf(c.seekTime, c.startTime, c.endTime))
    }
}
