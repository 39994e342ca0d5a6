/*
 * Builds and updates the Android notifications for an export run on ExportService, and service
 * must be set before any method runs. On its first call, buildNotification creates a progress
 * builder and a result builder on separate channels, each with a PendingIntent that opens
 * MainActivity; later calls only refresh the progress text. finishNotification cancels
 * notification id 111, then posts the result builder as id 222 with a verdict chosen from the
 * action.
 */
package videoeditor.export

import B1.p_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService

class ExportNotifier {
    /**
     * buildNotification, getNotificationManager and createPendingIntent all read it; if it is
     * unset, lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var service: ExportService

    /**
     * Null until the first buildNotification call, and reused by every later call.
     */
    var progressNotification: p_2? = null
    /**
     * Set together with progressNotification; while it is null, finishNotification only cancels
     * and returns.
     */
    private var resultNotification: p_2? = null
    var firstShow: Boolean = false
    private var notificationManager: NotificationManager? = null
    var lastNotifyTime: Long = 0
    /**
     * Set by buildNotification and cleared by finishNotification.
     */
    var notificationShown = false

    companion object {
        fun createNotificationBuilder(
            service: ExportService,
            channelId: String,
            channelName: String,
            channelDescription: String,
            importance: Int
        ): p_2 {
            val manager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when no channel with this id exists, so repeat calls
            // keep the first name, description and importance.
            if (manager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, channelName, importance)
                channel.description = channelDescription
                manager.createNotificationChannel(channel)
            }
            return p_2(service, channelId)
        }
    }

    init {
        firstShow = true
    }

    fun buildNotification(message: String?): Notification {
        if (firstShow) {
            // Request codes 0 and 1 keep the two PendingIntents apart; with FLAG_UPDATE_CURRENT, a
            // shared code and matching intent would overwrite each other's extras.
            val mainIntent =
                createPendingIntent(0, "FROM_NOTIFICATION_KEY", "Export Running")
            val resultIntent =
                createPendingIntent(1, "FROM_RESULT_NOTIFICATION_KEY", "Save successful")
            progressNotification =
                createNotificationBuilder(service, "ChannelId", "channelName", "Exporting", 2)
            val notification = progressNotification!!.s
            notification.icon = 2131689475
            progressNotification!!.c(2, true)
            progressNotification!!.c(16, false)
            progressNotification!!.c(8, true)
            progressNotification!!.e =
                p_2.b(message)
            progressNotification!!.f =
                p_2.b("Exporting")
            progressNotification!!.g = mainIntent
            progressNotification!!.i = -1

            // prepare notification for showing result
            resultNotification = createNotificationBuilder(
                service,
                "ResultChannelId",
                "ResultChannelName",
                "ResultChannelDescription",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notifyObject = resultNotification!!.s
            notifyObject.icon = 2131689475
            resultNotification!!.c(8, true)
            resultNotification!!.i = 1
            resultNotification!!.g =
                resultIntent
            resultNotification!!.c(16, true)
            resultNotification!!.c(2, false)
            resultNotification!!.l = 0
            resultNotification!!.m = 0

            // Vibrate if vibrate is enabled
            notifyObject.defaults = Notification.DEFAULT_ALL
            // FLAG_SHOW_LIGHTS is combined with or, so the flags already set are kept.
            notifyObject.flags = notifyObject.flags or Notification.FLAG_SHOW_LIGHTS
            // Cleared only after both builders exist, so later calls can dereference them.
            firstShow = false
        } else {
            // Only the two text fields change; the icon, intent and flags from the first call
            // stay.
            progressNotification!!.e =
                p_2.b(message)
            progressNotification!!.f =
                p_2.b("Exporting")
        }
        notificationShown = true
        // The notification is built but not posted here.
        return progressNotification!!.a()
    }

    fun getNotificationManager(): NotificationManager {
        // Looked up once, then cached.
        if (notificationManager == null) {
            notificationManager = service.getSystemService(
                NotificationManager::class.java
            )
        }
        return notificationManager!!
    }

    fun createPendingIntent(
        requestCode: Int,
        action: String,
        verdict: String
    ): PendingIntent {
        val intent = Intent(service, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top of the task instead
        // of stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The action argument becomes the key of a true boolean extra; the Intent action itself
        // stays ACTION_MAIN.
        intent.putExtra(action, true)
        intent.putExtra("verdict", verdict)
        return PendingIntent.getActivity(
            service,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun finishNotification(message: String?, action: String) {
        // Cancelling an id with no posted notification has no effect.
        getNotificationManager().cancel(111)
        notificationShown = false
        if (resultNotification == null) return
        // Any action other than exactly Export Canceled gets the Save successful verdict.
        if (action == "Export Canceled")
            resultNotification!!.g = createPendingIntent(
                1,
                "FROM_RESULT_NOTIFICATION_KEY",
                "Export Canceled"
            )
        else
            resultNotification!!.g = createPendingIntent(
                1,
                "FROM_RESULT_NOTIFICATION_KEY",
                "Save successful"
            )
        resultNotification!!.q = 1
        resultNotification!!.c(16, true)
        resultNotification!!.e =
            p_2.b(message)
        resultNotification!!.f =
            p_2.b(action)
        // Posted under id 222, separate from the cancelled 111; a second call replaces the first.
        getNotificationManager().notify(222, resultNotification!!.a())
    }
}
