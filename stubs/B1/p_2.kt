// Stands in for androidx.core.app.NotificationCompat.Builder (R8 name B1.p_2), with the members
// ExportNotifier and the export coroutines use, each handing on to the real builder:
// e = setContentTitle, f = setContentText, g = setContentIntent, i = setPriority,
// l / m = setProgress(max, progress), q = setForegroundServiceBehavior, s = mNotification,
// c(mask, on) = setFlag (2 ongoing, 8 only alert once, 16 auto cancel), a() = build(),
// b(text) = limitCharSequenceLength.
package B1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationBuilderAccess
import androidx.core.app.NotificationCompat

class p_2(context: Context, channelId: String) {
    val builder = NotificationCompat.Builder(context, channelId)

    val s: Notification
        get() = NotificationBuilderAccess.notification(builder)

    var e: CharSequence? = null
        set(value) {
            field = value
            builder.setContentTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            builder.setContentText(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            builder.setContentIntent(value)
        }

    var i: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            builder.setPriority(value)
        }

    var l: Int = 0
        set(value) {
            field = value
            builder.setProgress(value, m, false)
        }

    var m: Int = 0
        set(value) {
            field = value
            builder.setProgress(l, value, false)
        }

    var q: Int = NotificationCompat.FOREGROUND_SERVICE_DEFAULT
        set(value) {
            field = value
            builder.setForegroundServiceBehavior(value)
        }

    fun c(mask: Int, value: Boolean) {
        when (mask) {
            Notification.FLAG_ONGOING_EVENT -> builder.setOngoing(value)
            Notification.FLAG_ONLY_ALERT_ONCE -> builder.setOnlyAlertOnce(value)
            Notification.FLAG_AUTO_CANCEL -> builder.setAutoCancel(value)
        }
    }

    fun a(): Notification = builder.build()

    companion object {
        fun b(text: CharSequence?): CharSequence? = NotificationBuilderAccess.limitCharSequenceLength(text)
    }
}
