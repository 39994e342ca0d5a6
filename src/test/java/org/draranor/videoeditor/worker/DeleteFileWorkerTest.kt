/*
 * Checks that the delete worker removes every path in its PATHS input and still reports success
 * when one listed file does not exist. The test creates two cache files, lists a missing path
 * between them, runs doWork once, and checks the result and that both real files are gone.
 */
package org.draranor.videoeditor.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteFileWorkerTest {
    @Test
    fun deletesTheGivenFilesAndSucceedsPastAMissingOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val a = File(context.cacheDir, "a.mp4").apply { writeText("a") }
        val b = File(context.cacheDir, "b.mp4").apply { writeText("b") }
        // The missing path sits between a and b, so b's deletion shows the worker goes on past a
        // path it cannot delete.
        val worker = TestWorkerBuilder.from(context, DeleteFileWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(workDataOf("PATHS" to arrayOf(a.path, File(context.cacheDir, "gone").path, b.path)))
            .build()
        // Success is expected even though one of the three paths never existed.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertFalse(a.exists())
        assertFalse(b.exists())
    }
}
