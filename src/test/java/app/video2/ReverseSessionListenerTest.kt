/*
 * Checks that ReverseSessionListener, when a chunk session finishes, advances the activity's chunk
 * index, reports progress in the upper half of the range and starts the next chunk through
 * NextChunkTask. The activity only holds the index and is not driven through its lifecycle.
 */
package app.video2

import android.os.Looper
import app.processing.ProcessingCallback
import com.draranor.video_editor.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReverseSessionListenerTest {

    @Test
    fun finishedChunkMovesProgressThroughSecondHalfAndStartsNextChunk() {
        // get() without setup() returns the constructed activity without running onCreate.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val reported = mutableListOf<Float>()
        val callback = object : ProcessingCallback {
            override fun onStart() {}
            override fun onProgress(progress: Float) { reported += progress }
            override fun onSuccess() {}
            override fun onFailure(message: String) {}
            override fun onCancel() {}
        }
        var nextStarted = 0
        // Only File objects; nothing is created on disk.
        val chunks = List(4) { File("chunk_$it.mp4") }
        // Starting at 1 means one chunk is already done before this session ends.
        activity.chunkIndex = 1
        val listener = ReverseSessionListener(activity, chunks, NextChunkTask { nextStarted++ }, callback, File("tmp"))

        // The session queue reports a finished session through onFailure
        listener.onFailure("")
        // Robolectric's main looper is paused, so idle() runs any tasks queued on it before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // the second of four chunks done: 2/4 * 0.45 + 0.5
        assertEquals(2, activity.chunkIndex)
        // 0.5 + 0.225 = 0.725.
        assertEquals(listOf(0.725f), reported)
        // The next chunk is started exactly once per finished session.
        assertEquals(1, nextStarted)
    }
}
