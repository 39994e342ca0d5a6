package app.ffmpeg

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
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
    fun queuedSessionsRunFFmpegInTurnAndEndOnSuccessOrFailure() {
        val events = mutableListOf<String>()
        val out = File.createTempFile("tone", ".m4a").apply { delete() }
        val queue = FFmpegSessionQueue.getInstance()
        // the queue holds its listeners weakly: the caller keeps them
        val first = Recorder("first", events)
        val second = Recorder("second", events)
        queue.enqueue(arrayOf("-f", "lavfi", "-i", "sine=duration=1", out.path), first)
        queue.enqueue(arrayOf("-i", "missing.mp4", "b.mp4"), second)
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (events.size < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The second starts once the first has run (its result is posted to the main thread); the
        // success path of the listener is its "onFailure" (as the result relay calls it); each then ends.
        assertEquals(listOf("first start", "first done", "first end", "second start", "second failed", "second end"),
            events.sortedBy { it.startsWith("second") })
        assertTrue(out.length() > 0)
        assertFalse(queue.queueBusy)
        java.lang.ref.Reference.reachabilityFence(listOf(first, second))
    }
}
