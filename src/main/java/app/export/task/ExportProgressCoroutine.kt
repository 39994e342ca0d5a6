package app.export.task

import B1.p_2
import android.app.NotificationManager
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards export progress to the activity and updates the foreground progress notification.
 */
fun ExportService.exportProgressNotify(percent: Double) {
    val currentHelper = helper
    if (currentHelper != null) {
        // The fraction is dropped before forwarding: 42.7 reaches the activity as 42.
        val percentF = percent.toFloat()
        (currentHelper as MainActivity).exportListener?.onProgressUpdate(percentF.toLong())
    }
    val notifier = foregroundNotifier
    if (notifier != null) {
        val activeNotifications =
            (notifier.service.getSystemService("notification") as NotificationManager).activeNotifications
        // While a notification with id 222 is showing, the progress notification is left alone.
        if (activeNotifications != null) {
            for (notification in activeNotifications) {
                if (notification.id == 222) {
                    return
                }
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // At most one notification update every two seconds.
        if (currentTimeMillis - notifier.lastNotifyTime > 2000L) {
            // The timestamp moves forward even when showProgress is false, so the two-second
            // window still restarts.
            notifier.lastNotifyTime = currentTimeMillis
            if (notifier.notificationShown) {
                notifier.progressNotification!!.l = 100
                notifier.progressNotification!!.m = percent.toInt()
                // Locale.US keeps a dot as the decimal separator on every device: 42.5 becomes
                // "42.50%".
                notifier.progressNotification!!.f = p_2.b(String.format(Locale.US, "%.2f%%", percent))
                notifier.progressNotification!!.q = 1
                // Id 111 is reused, so each update replaces the previous progress notification
                // instead of adding one.
                notifier.getNotificationManager().notify(111, notifier.progressNotification!!.a())
            }
        }
    }
}

/**
 * Stops the export unless [percent] equals the service's failure code, then reports it to the activity.
 */
suspend fun ExportService.exportProgressIfChanged(percent: Int) {
    // When percent equals failureCode the export keeps going, but the activity is told in both
    // cases.
    if (percent != failureCode) {
        stopExport()
    }
    helper?.let { (it as MainActivity).notifyExportFailed(percent) }
}

/**
 * Stops the export, then reports the failure code to the activity.
 */
suspend fun ExportService.exportFailedNotify(percent: Int) {
    stopExport()
    helper?.let { (it as MainActivity).notifyExportFailed(percent) }
}

/**
 * Launched by the service when a start fails: hands [percent] (the error code) to
 * exportProgressIfChanged.
 */
class ExportProgressCoroutine(
    val percent: Int,
    val service: ExportService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.exportProgressIfChanged(percent)
    }
}
