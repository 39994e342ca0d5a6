// Stands in for NotificationCompatBuilder.Api29Impl (R8 name B1.f_2): d(action builder) is
// setContextual(false), b(builder, allow) setAllowSystemGeneratedContextualActions, c(builder)
// setBubbleMetadata(null).
package B1;

import android.app.Notification;

public final class f_2 {
    private f_2() {
    }

    public static void d(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void b(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void c(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
