// Not a library class: the B1.p_2 adapter's way to the package-private state of
// androidx.core.app.NotificationCompat.Builder that the shrunk app reaches directly
// (mNotification, whose icon/defaults/flags it sets, limitCharSequenceLength, and the fields that
// EditorContext kind 1, a copy of NotificationCompatBuilder, reads).
package androidx.core.app;

import android.app.Notification;
import android.os.Bundle;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;

public final class NotificationBuilderAccess {
    private NotificationBuilderAccess() {
    }

    public static Notification notification(NotificationCompat.Builder builder) {
        return builder.mNotification;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public static ArrayList<NotificationCompat.Action> invisibleActions(NotificationCompat.Builder builder) {
        return builder.mInvisibleActions;
    }

    public static IconCompat largeIcon(NotificationCompat.Builder builder) {
        return builder.mLargeIcon;
    }

    public static boolean showWhen(NotificationCompat.Builder builder) {
        return builder.mShowWhen;
    }

    public static boolean localOnly(NotificationCompat.Builder builder) {
        return builder.mLocalOnly;
    }

    public static Bundle extras(NotificationCompat.Builder builder) {
        return builder.mExtras;
    }

    public static void setExtras(NotificationCompat.Builder builder, Bundle extras) {
        builder.mExtras = extras;
    }

    public static String channelId(NotificationCompat.Builder builder) {
        return builder.mChannelId;
    }

    public static boolean allowSystemGeneratedContextualActions(NotificationCompat.Builder builder) {
        return builder.mAllowSystemGeneratedContextualActions;
    }
}
