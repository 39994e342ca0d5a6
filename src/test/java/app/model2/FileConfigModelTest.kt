package app.model2

import org.junit.Assert.assertEquals
import org.junit.Test

class FileConfigModelTest {

    // 10 s file, shown 0..4000 on the timeline from 2000 into the file
    private fun clip() = FileConfigModel(fileUri = "content://clip", duration = 10000L, seekTime = 2000L, startTime = 0L, endTime = 4000L)

    @Test
    fun trimStopsAtTheFileEnd() {
        val c = clip()
        c.updateTimeRange(0L, 9000L, false)
        // only 8000 of the file is left after the seek offset
        assertEquals(listOf(0L, 8000L, 8000L), listOf(c.startTime, c.endTime, c.getTrimmedDuration()))
    }

    @Test
    fun reversingMirrorsTheSeekAndPlaysTheReversedFile() {
        val c = clip()
        c.reversedUUID = "rev-1"
        c.reversedFilePath = "/files/clip_rev.mp4"
        c.toggleReversed()
        assertEquals(listOf<Any>(4000L, "/files/clip_rev.mp4", "rev-1"), listOf(c.seekTime, c.getPlayablePath(), c.getActiveUuid()))
        c.toggleReversed()
        assertEquals(listOf<Any>(2000L, "content://clip"), listOf(c.seekTime, c.getPlayablePath()))
    }
}
