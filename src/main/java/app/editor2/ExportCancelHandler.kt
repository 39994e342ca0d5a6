/*
 * Implements a two-argument callback that either renders a RelativeLineSegment or a PreviewPanel
 * with the stored startTime and the composer taken from the first argument, or handles the
 * cancelling of an export. In the cancel case, a true second argument logs how long the export
 * ran, clears the shared running flag under ExportService.lock, finishes the notification and
 * launches an ExportServiceTask on the service, then refreshes the activity's component holder. A
 * false argument only calls the supplied callback.
 */
package app.editor2

import androidx.compose.runtime.Composer
import f0.b_2.updateChangedFlags
import analytics.Analytics as AnalyticsLogger
import app.callbacks.CallbackLambda
import app.preview.PreviewPanel
import app.editor.callbacks.RootComponent
import app.tasks.ExportServiceTask
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.launch

class ExportCancelHandler(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val caseId: Int,
    private val startTime: Long,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the cancel handler, case 2, with the root component as target.
     */
    constructor(startTime: Long, root: RootComponent) : this(root, 0, 2, startTime)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val sequence = (p1 as f0.r_2).composer
                val aware = target as RelativeLineSegment
                aware.Render(startTime, sequence, updateChangedFlags(1))
            }

            1 -> {
                val sequence = (p1 as f0.r_2).composer
                val aware = target as PreviewPanel
                aware.Render(startTime, sequence, updateChangedFlags(1))
            }

            else -> {
                val onStop = p1 as Function0<*>
                val success = p2 as Boolean
                if (success) {
                    // Buckets the time since the export started for analytics.
                    val elapsed = System.currentTimeMillis() - startTime
                    // Example: 125 s is over 30, and the first minute bound it fits is 3 × 60 =
                    // 180, so the label is <=3_minutes. At 541 s or more no bound matches and the
                    // label stays <=. Integer division means 30,999 ms still counts as 30 seconds.
                    var label = "<="
                    val totalSeconds = elapsed / 1000
                    if (totalSeconds <= 30L) {
                        label = "<=_30_seconds"
                    } else {
                        for (i in 1..9) {
                            if (totalSeconds <= i * 60L) {
                                label += "${i}_minutes"
                                break
                            }
                        }
                    }
                    AnalyticsLogger.logEvent(
                        "export_cancelled_after_time_event",
                        "cancelled_after_$label",
                        true
                    )
                    val activity = (target as RootComponent).rootInterface
                    val actual = CallbackLambda(4, onStop)
                    val service = (activity.host as MainActivity).exportService
                    // Reads and clears exportRunning in one locked step, so no other holder of the
                    // same lock can slip between the check and the reset.
                    val wasRunning = synchronized(ExportService.lock) {
                        if (ExportService.exportRunning) {
                            ExportService.exportRunning = false
                            true
                        } else {
                            false
                        }
                    }
                    // When no export was running, the notification and the service task are
                    // skipped, but the component holder is still refreshed and the cancelled
                    // status is still logged.
                    if (wasRunning) {
                        val handle = service.foregroundNotifier
                        if (handle != null) {
                            val output = service.pendingRequest?.outputFileName
                            handle.finishNotification(output, "Export Canceled")
                        }
                        val outUri = service.pendingRequest?.outputFileUri
                        // In this branch onStop is never called directly; it travels with the
                        // task, wrapped in the CallbackLambda.
                        val inner = ExportServiceTask(
                            service,
                            actual,
                            outUri,
                            null,
                            29
                        )
                        service.launch(block = inner)
                    }
                    val main = activity.host as MainActivity
                    main.componentHolder.refresh(main)
                    AnalyticsLogger.logEvent(
                        "export_process_status_event",
                        "cancelled",
                        false
                    )
                } else {
                    onStop.invoke()
                }
                return Unit
            }
        }
        return Unit
    }
}
