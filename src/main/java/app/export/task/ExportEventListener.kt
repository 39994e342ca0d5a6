/*
 * Relays export engine events to one of two receivers chosen by kind: 0 treats target as an
 * ExportService, and any other value treats it as an ExportViewModel. The service branch guards
 * completion with the shared ExportService.exportRunning flag and updates notifications,
 * preferences and the activity's listener. The view-model branch drives display state and allows
 * one retry after a failure, with vm.paused marking that a retry has begun. onExportStarted must
 * be called with a task before any of these callbacks can fire.
 */
package app.export.task

import android.os.Handler
import android.os.Looper
import analytics.Analytics as DebugFlags
import app.callbacks.MainThreadTask
import app.export.VideoExportTask
import app.export.ui.ExportViewModel
import app.player.PlayerHost
import app.slider.defaults.MediaFileManager as AppPrefs
import app.report.BugReportHelper
import app.attributes.DeviceInfo
import app.events.EventType
import com.draranor.iPlayer.listeners.ListenerExport
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Each callback casts target without a check, so a kind that does not match the target's type
 * throws ClassCastException on the first event.
 */
class ExportEventListener(
    private val target: Any,
    private val kind: Int,
) : ListenerExport {

    override fun onExportStart() {
        when (kind) {
            0 -> {
                val service = target as ExportService
                // Set under no lock, and checked under ExportService.lock in onExportCompleted.
                ExportService.exportRunning = true
                service.helper?.let { (it as MainActivity).exportListener?.onExportStart() }
            }
            else -> (target as ExportViewModel).let { vm ->
                if (!vm.paused)
                    // The task is posted to the main looper, so it runs after this callback
                    // returns, and only when no retry is underway.
                    Handler(Looper.getMainLooper()).post(MainThreadTask(vm, 21))
                vm.exportFormatDisplay.value = true
            }
        }
    }

    override fun onExportCompleted() {
        when (kind) {
            0 -> {
                // Only the first completion of a running export is handled.
                synchronized(ExportService.lock) {
                    // A repeated completion, or one with no running export, returns here before
                    // any notification, preference or counter is touched.
                    if (!ExportService.exportRunning) {
                        return
                    }
                    ExportService.exportRunning = false
                }
                val service = target as ExportService
                service.foregroundNotifier?.finishNotification(
                    service.pendingRequest?.outputFileName as String?,
                    "Save successful"
                )
                AppPrefs.sharedPreferences.edit().putBoolean("InAppReviewShown", false).apply()
                // A missing key reads as 0, so the first handled completion stores 1, and each
                // later one adds one.
                val sessionCount = AppPrefs.sharedPreferences.getInt("SessionCount", 0) + 1
                AppPrefs.sharedPreferences.edit().putInt("SessionCount", sessionCount).apply()
                service.releaseForeground()
                // exportFinishNotify runs on the IO dispatcher after the foreground state has been
                // released.
                service.launch(Dispatchers.IO) { service.exportFinishNotify() }
                DebugFlags.logEvent("export_process_status_event", "completed", false)
            }
            else -> (target as ExportViewModel).let { vm ->
                vm.exportFormatDisplay.value = false
                if (!ExportViewModel.initialized) {
                    vm.showInAppReview.invoke()
                }
                vm.reviewRequest?.dismiss()
                vm.reviewRequest = null
                // When paused is true, this completion ended the retry started in onExportFailed,
                // so it is logged as a completed retry.
                if (vm.paused) {
                    DebugFlags.logEvent("failed_export_retry_status_event", "completed", false)
                }
                vm.isPlaybackErrorDisplay.value = false
                vm.isExportRunningDisplay.value = true
                // Progress is pinned to 1.0 here because onProgressUpdate never writes a value of
                // 1 or more.
                vm.displayProgress.value = 1.0f
            }
        }
    }

    override fun onExportFailed(percent: Int) {
        when (kind) {
            0 -> {
                val service = target as ExportService
                // The path is read before the discard is launched and is null when no request is
                // pending.
                val path = service.pendingRequest?.outputFilePath as String?
                MainScope().launch { service.discardFailedExport(path) }
                service.releaseForeground()
                service.launch { service.exportFailedNotify(percent) }
                DebugFlags.logEvent("export_process_status_event", "failed", false)
                DebugFlags.logEvent("export_process_failed_error_codes", percent.toString(), false)
            }
            else -> (target as ExportViewModel).let { vm ->
                if (!vm.paused) {
                    // On a first failure, setting paused sends any second failure to the else
                    // branch. encoderType is cleared and exportSource is invoked again.
                    vm.paused = true
                    DebugFlags.logEvent("failed_export_retry_status_event", "started", false)
                    VideoExportTask.encoderType = false
                    vm.exportSource?.invoke()
                } else {
                    vm.reviewRequest?.dismiss()
                    vm.reviewRequest = null
                    // A crash report is sent and the error tracker is reset only for negative
                    // codes; other codes just restore the player display.
                    if (percent < 0) {
                        val list = BugReportHelper.destinationsFor(EventType.EXPORT_FAILED)
                        val info = DeviceInfo.buildSessionInfo()
                        val map = DebugFlags.buildParams(mapOf("deviceModel" to info.deviceModel,
                            "fileInfo" to info.fileInfo, "timeStamp" to info.timeStamp))
                        DebugFlags.crashReporter?.logError(map, list)
                        PlayerHost.host.nativeLib.resetErrorTracker()
                    }
                    vm.isPlayerReadyDisplay.value = true
                }
                vm.exportFormatDisplay.value = false
            }
        }
    }

    override fun onProgressUpdate(progress: Long) {
        when (kind) {
            0 -> {
                (target as ExportService).exportProgressNotify(progress.toDouble())
            }
            else -> {
                val vm = target as ExportViewModel
                // For example, progress 57 gives 0.57 and is shown, while 100 gives 1.0 and is
                // skipped, leaving completion to set it.
                val pct = progress.toFloat() / 100f
                if (pct < 1f) {
                    vm.displayProgress.value = pct
                }
            }
        }
    }

    /** runExport's start: the engine that [task] configures reports to this listener. */
    fun onExportStarted(task: VideoExportTask) {
        // Without this registration the engine never calls back into this listener.
        task.exportEngine.setListener(this)
    }

    override fun setTotalVideoDuration(duration: Long) {
        // Neither listener uses the total duration.
    }
}
