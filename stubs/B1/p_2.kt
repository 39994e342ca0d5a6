// Stands in for androidx.core.app.NotificationCompat.Builder (R8 name B1.p_2), with the members
// ExportNotifier and the export coroutines use, each handing on to the real builder:
// e = setContentTitle, f = setContentText, g = setContentIntent, i = setPriority,
// l / m = setProgress(max, progress), q = setForegroundServiceBehavior, s = mNotification,
// c(mask, on) = setFlag (2 ongoing, 8 only alert once, 16 auto cancel), a() = build(),
// b(text) = limitCharSequenceLength; and the fields EditorContext kind 1 (a copy of
// NotificationCompatBuilder) reads: a = mContext, b = mActions (as B1.k), c = mPersonList,
// d = mInvisibleActions (as B1.k), h = mLargeIcon, j = mShowWhen, n = mLocalOnly, o = mExtras,
// p = mChannelId, r = mAllowSystemGeneratedContextualActions, t = mPeople.
package B1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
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

    val a: Context get() = builder.mContext

    val b: ArrayList<k> get() = builder.mActions.mapTo(ArrayList()) { k(it) }

    val c: ArrayList<*> get() = builder.mPersonList

    val d: ArrayList<k> get() = NotificationBuilderAccess.invisibleActions(builder).mapTo(ArrayList()) { k(it) }

    val h: B1.IconCompat? get() = NotificationBuilderAccess.largeIcon(builder)?.let { B1.IconCompat(it) }

    val j: Boolean get() = NotificationBuilderAccess.showWhen(builder)

    val n: Boolean get() = NotificationBuilderAccess.localOnly(builder)

    var o: Bundle?
        get() = NotificationBuilderAccess.extras(builder)
        set(value) = NotificationBuilderAccess.setExtras(builder, value)

    val p: String? get() = NotificationBuilderAccess.channelId(builder)

    val r: Boolean get() = NotificationBuilderAccess.allowSystemGeneratedContextualActions(builder)

    val t: ArrayList<String> get() = builder.mPeople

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
