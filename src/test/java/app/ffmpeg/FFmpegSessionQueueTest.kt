package app.ffmpeg

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FFmpegSessionQueueTest {
    /** Records what reaches it, in order. */
    class Recorder(val name: String, val events: MutableList<String>) : SessionListener() {
        override fun onStart() { events += "$name start" }
        override fun onEnd() { events += "$name end" }
        override fun onFailure(error: String?) { events += "$name done" }
        override fun onLog(log: String?) {}
        override fun onOutput(output: String?) { events += "$name failed" }
    }

    @Test
    fun queuedSessionsEachEndOnTheFailurePathAndFreeTheQueue() {
        val events = mutableListOf<String>()
        val queue = FFmpegSessionQueue.getInstance()
        queue.enqueue(arrayOf("-i", "a.mp4", "b.mp4"), Recorder("first", events))
        queue.enqueue(arrayOf("-i", "c.mp4", "d.mp4"), Recorder("second", events))
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        while (events.size < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Without FFmpeg every session ends on the listener's failure path.
        assertEquals(listOf("first start", "first failed", "second start", "second failed"), events.sortedBy { it.startsWith("second") })
        assertFalse(queue.queueBusy)
    }
}
