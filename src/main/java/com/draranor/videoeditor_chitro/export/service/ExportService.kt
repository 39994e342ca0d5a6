/*
 * Runs a video export as an Android service that can be both started and bound. onStartCommand
 * marks the export as running, checks the three output extras, enters the foreground with a
 * notification named after the output file, and then launches ExportTaskCoroutine on the IO
 * dispatcher in the service's own scope. Failures pass through reportStartFailure, which stops the
 * foreground and the service, launches ExportProgressCoroutine with the error code and logs it.
 * failExport also reports the finish on the main thread.
 */
package com.draranor.videoeditor_chitro.export.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.C
import merging.ChunkMerger
import app.export.task.ExportBinder
import app.export.task.ExportFinishCoroutine
import export.ExportIoCoroutine
import app.export.task.ExportProgressCoroutine
import exporter.ExportTaskCoroutine
import foreground.ForegroundStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videoeditor.export.ExportNotifier
import app.export.VideoExportTask
import kotlin.coroutines.CoroutineContext

class ExportService : Service(), CoroutineScope {
    var helper: ChunkMerger? = null
    val foregroundNotifier = ExportNotifier().apply {
        service = this@ExportService
        firstShow = true
    }

    companion object {
        var exportRunning: Boolean = false
        val runningState = C(false)
        val lock = Object()
    }

    val failureCode = -1000

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its other children.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    suspend fun runIoTask() {
        withContext(Dispatchers.IO, ExportIoCoroutine(0, this, null))
    }

    suspend fun failExport(errorCode: Int) {
        reportStartFailure(errorCode)
        // The task id is null when no request is pending; VideoExportTask carries no id, so it is
        // null.
        val taskId = null as String?
        // The failure is reported on the main thread before the service stops itself.
        withContext(Dispatchers.Main, ExportFinishCoroutine(this, taskId, null, 1))
        stopSelf()
    }

    private fun reportStartFailure(
        errorCode: Int
    ) {
        // stopExport runs first, so the state is false and the notification is gone before the
        // progress coroutine is launched. That coroutine may still run after stopSelf.
        stopExport()
        launch(block = ExportProgressCoroutine(errorCode, this, null))
        Log.e("Service", "startServiceFailed: Error code -> $errorCode")
    }

    fun stopExport() {
        runningState.g(false)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }


    override fun onBind(intent: Intent): IBinder {
        return ExportBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runningState.g(true)
        this.getSharedPreferences("FileManager", MODE_PRIVATE).edit()
            .putBoolean("Boolean_IsExportRunning", true).apply()
        // All three extras are required. If any is missing, code -1000 is reported, and
        // START_NOT_STICKY keeps the system from recreating the service for this start.
        if (intent == null || intent.getStringExtra("outputFileName") == null
            || intent.getStringExtra("outputFileUri") == null
            || intent.getStringExtra("outputFilePath") == null
        ) {
            reportStartFailure(failureCode)
            stopSelf()
            return START_NOT_STICKY
        }
        val outputFileName = intent.getStringExtra("outputFileName")!!
        // Each API range enters the foreground its own way, the oldest with notification id 111,
        // and all of them do so before the export is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ForegroundStarter.startForApi35(
                this,
                foregroundNotifier.buildNotification(
                    outputFileName
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundStarter.startForApi29(
                this,
                foregroundNotifier.buildNotification(
                    outputFileName
                )
            )
        } else {
            startForeground(
                111,
                foregroundNotifier.buildNotification(
                    outputFileName
                )
            )
        }
        launch(
            Dispatchers.IO,
            block = ExportTaskCoroutine(
                this@ExportService,
                intent,
                null
            )
        )
        // START_STICKY lets the system recreate the service after it is killed. It then calls
        // onStartCommand with a null intent, which takes the failure branch above.
        return START_STICKY
    }

    var pendingRequest: VideoExportTask? = null

    /** The foreground is left (its notification removed); the service keeps running. */
    fun releaseForeground() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * A failed export's partial output at [path] is deleted: a file path, or the "saf:<fd>"
     * parameter the output was opened as (the file that descriptor opened).
     */
    fun discardFailedExport(path: String?) {
        // For "saf:42" the group is "42". A plain path such as "/data/out.mp4" does not match, so
        // fd is null and the path is used as it is.
        val fd = path?.let { Regex("saf:(\\d+).*").matchEntire(it) }?.groupValues?.get(1)
        // The descriptor link resolves to the file it opened. A null path gives no file, and
        // nothing is deleted.
        val file = if (fd != null) java.io.File("/proc/self/fd/$fd").canonicalFile else path?.let { java.io.File(it) }
        file?.delete()
    }
}
