package com.draranor.video_editor.activity

import android.os.Looper
import app.processing.ProcessingCallback
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity.mergeChunks through the session queue and the ffmpeg program. */
@RunWith(RobolectricTestRunner::class)
class MergeChunksTest {
    @get:Rule
    val temp = TemporaryFolder()

    private fun run(vararg command: String): ByteArray {
        val process = ProcessBuilder(*command).start()
        val output = process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        return output
    }

    /** Half a second of [first], then half a second of [second], with sound. */
    private fun chunk(name: String, first: String, second: String) = File(work, name).also {
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=$first:s=64x64:d=0.5:r=10",
            "-f", "lavfi", "-i", "color=$second:s=64x64:d=0.5:r=10", "-f", "lavfi", "-i", "sine=duration=1",
            "-filter_complex", "[0][1]concat=n=2:v=1:a=0", "-pix_fmt", "yuv420p", "-shortest", it.path)
    }

    private val work by lazy { temp.newFolder("reverse_tmp") }

    private val heard = mutableListOf<String>()
    private val progress = mutableListOf<Float>()

    /** Runs the merge of [chunks] into [out] and waits for its end. */
    private fun merge(chunks: List<File>, out: File) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val reversed = ArrayList(chunks.indices.map { File(work, "r$it.mp4") })
        MainActivity.mergeChunks(activity, chunks, work, out.path, object : ProcessingCallback {
            override fun onStart() {}
            override fun onProgress(value: Float) { progress += value }
            override fun onSuccess() { heard += "success" }
            override fun onFailure(message: String) { heard += message.substringBefore(":") }
            override fun onCancel() {}
            override fun onFinish() { heard += "finish" }
        }, reversed)
        val deadline = System.currentTimeMillis() + 60_000
        while ("finish" !in heard && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chunksComeBackReversedAndJoinedInReverseOrder() {
        val out = File(temp.root, "out.mp4")
        merge(listOf(chunk("chunk_000.mp4", "red", "green"), chunk("chunk_001.mp4", "blue", "yellow")), out)

        assertEquals(listOf("success", "finish"), heard)
        // the chunks fill 0.5 to 0.95 (the first of two: 0.725), the joined file ends it at 1
        assertEquals(listOf(0.725f, 0.95f), progress.take(2))
        assertEquals(1f, progress.last())
        // the chunks' folder is gone once the file is made
        assertFalse(work.exists())
        // the whole of red, green, blue, yellow played backwards starts on yellow
        val pixel = run("ffmpeg", "-v", "error", "-i", out.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
        val (r, g, b) = listOf(0, 1, 2).map { pixel[32 * 64 * 3 + 32 * 3 + it].toInt() and 0xff }
        assertEquals("first frame $r,$g,$b", true, r > 200 && g > 200 && b < 60)
    }

    @Test
    fun chunkThatCannotBeReversedEndsTheMerge() {
        val out = File(temp.root, "out.mp4")
        merge(listOf(File(work, "chunk_000.mp4").apply { writeText("no video") }), out)

        assertEquals(listOf("Chunk reverse failed", "finish"), heard)
        assertFalse(out.exists())
        assertFalse(work.exists())
    }
}
