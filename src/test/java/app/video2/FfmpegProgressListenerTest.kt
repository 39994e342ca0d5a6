/*
 * Checks that FfmpegProgressListener turns the seconds at the start of a log line into a fraction
 * of the duration given in milliseconds and passes it to ProcessingCallback.onProgress.
 */
package app.video2

import app.processing.ProcessingCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class FfmpegProgressListenerTest {

    @Test
    fun logTimeInSecondsBecomesFractionOfDuration() {
        val reported = mutableListOf<Float>()
        val callback = object : ProcessingCallback {
            override fun onStart() {}
            override fun onProgress(progress: Float) { reported += progress }
            override fun onSuccess() {}
            override fun onFailure(message: String) {}
            override fun onCancel() {}
        }
        // 12.5 s into a 50 s video
        FfmpegProgressListener(callback, 50000L, 0).onLog("12.5 frame=300")
        // 12.5 s is 12500 ms, and 12500 / 50000 = 0.25; the list also shows exactly one progress
        // report for the one line.
        assertEquals(listOf(0.25f), reported)
    }
}
