/*
 * Runs a real save through SavingService bound to ConverterPresenter, using ffmpeg and ffprobe on
 * the host. The presenter receives the service's binder, starts the save and exposes isFinished,
 * successful and resultMessage. Both tests poll these, or the service's status file, for up to 60
 * s. The status file records 2 after a successful trim and 3 after a failed one, with no output
 * left behind on failure.
 */
package org.draranor.videoeditor.service

import android.content.Intent
import app.modules.editor.model.SaveParams
import app.modules.editor.screens.common.controllers.Mothership
import app.modules.editor.screens.views.converter.ConverterPresenter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavingServiceTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun converterSavesTheTrimmedVideoThroughTheServiceAndRecordsTheStatus() {
        val source = folder.newFile("in.mp4")
        // Generates a 2 s 320x240 test video; reading the output stream drains the process so it
        // cannot stall on a full pipe before waitFor.
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "2", "-pix_fmt", "yuv420p", source.path)
            .redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor()
        val service = Robolectric.buildService(SavingService::class.java).create().get()
        val presenter = ConverterPresenter(Mothership(null))
        presenter.saveParams = SaveParams().apply {
            inputPath = source.path
            outputPath = File(folder.root, "out.mp4").path
            // Trimming from 500 to 1500 ms should give a 1 s result, checked with ffprobe below
            // within 0.1 s.
            startTime = 500
            endTime = 1500
        }
        // Binding hands the presenter the service, which begins the save.
        presenter.onServiceBound(service.onBind(Intent()))
        val deadline = System.currentTimeMillis() + 60_000
        // Polled every 50 ms, since the save runs off the test thread.
        while (!presenter.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(presenter.successful)
        // On success the result message is the output path.
        assertEquals(presenter.saveParams.outputPath, presenter.resultMessage)
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", presenter.saveParams.outputPath)
            .start().inputStream.bufferedReader().readText().trim().toDouble()
        assertEquals(1.0, probe, 0.1)
        assertTrue(service.statusStore.file.readText().contains("\"status\":2"))
        // the intermediate video step is removed once the merge is done
        assertTrue(!File(service.videoTask.outputPath).exists())
    }

    @Test
    fun aFailedStepEndsTheSaveAsFailedWithItsStatus() {
        val service = Robolectric.buildService(SavingService::class.java).create().get()
        val presenter = ConverterPresenter(Mothership(null))
        presenter.saveParams = SaveParams().apply {
            // The input file does not exist, so a step fails.
            inputPath = File(folder.root, "missing.mp4").path
            outputPath = File(folder.root, "out.mp4").path
            endTime = 1000
        }
        presenter.onServiceBound(service.onBind(Intent()))
        // the screen hears of the failure first, the status file is written after
        val deadline = System.currentTimeMillis() + 60_000
        val status = service.statusStore.file
        // A file ending in "}" is taken as fully written JSON before it is parsed.
        while (!(status.exists() && status.readText().endsWith("}")) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(presenter.isFinished)
        assertTrue(!presenter.successful)
        // The service also stops running once the save fails.
        assertTrue(!service.running)
        assertEquals(3, org.json.JSONObject(status.readText()).getInt("status"))
        // No output file is left after a failed save.
        assertTrue(!File(presenter.saveParams.outputPath).exists())
    }
}
