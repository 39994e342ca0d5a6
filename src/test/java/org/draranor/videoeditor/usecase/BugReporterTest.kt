/*
 * Checks that the bug-report worker uploads the cached log and records where it went. The test
 * sets a device id in secure settings and writes a log file into the cache. It then runs the
 * worker once and expects no .txt file left in the cache. It also expects exactly one record file
 * under the local Firebase database folder, whose reportUrl points at a file holding the log's
 * text.
 */
package org.draranor.videoeditor.usecase

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BugReporterTest {
    @Test
    fun uploadsTheLogAsAReportAndRecordsItsUrl() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Firebase gets a default app before the worker runs, so Firebase calls made during doWork
        // have an app to attach to.
        FirebaseApp.initializeApp(context)
        // Robolectric's secure settings are writable, so the worker reads a fixed ANDROID_ID
        // instead of an unset one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        File(context.cacheDir, "log.txt").writeText("the app's log")

        // doWork is called directly below, so the worker's result is returned on the test thread
        // rather than scheduled through WorkManager.
        val worker = TestWorkerBuilder.from(context, BugReporter::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // the report left the cache for the storage bucket, and the database holds where it went
        assertFalse(context.cacheDir.listFiles()!!.any { it.name.endsWith(".txt") })
        // single fails unless exactly one file exists under the database folder, so a missing
        // record or a second record both fail the test.
        val record = File(context.filesDir, "firebase/database").walk().single { it.isFile }
        val url = JSONObject(record.readText()).getString("reportUrl")
        assertEquals("the app's log", File(android.net.Uri.parse(url).path!!).readText())
        // drop(1) skips the first path segment under firebase/database; the next three segments
        // must be Android, BugReport and v29, in that order.
        assertEquals(listOf("Android", "BugReport", "v29"), record.relativeTo(File(context.filesDir, "firebase/database")).path.split('/').drop(1).take(3))
    }
}
