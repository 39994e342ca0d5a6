// Not a library class: the B1.p_2 adapter's way to the package-private state of
// androidx.core.app.NotificationCompat.Builder that the shrunk app reaches directly
// (mNotification, whose icon/defaults/flags it sets, and limitCharSequenceLength).
package androidx.core.app;

import android.app.Notification;

public final class NotificationBuilderAccess {
    private NotificationBuilderAccess() {
    }

    public static Notification notification(NotificationCompat.Builder builder) {
        return builder.mNotification;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }
}
