// Stands in for NotificationCompatBuilder.Api31Impl (R8 name B1.s_2): a(action builder) is
// setAuthenticationRequired(false), b(builder, behavior) setForegroundServiceBehavior.
package B1;

import android.app.Notification;

public final class s_2 {
    private s_2() {
    }

    public static void a(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static void b(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}
