// Stands in for NotificationCompatBuilder.Api36Impl (R8 name B1.t_2): a(builder) is
// setRequestPromotedOngoing(false), the platform's default; the SDK here (35) lacks that member, so
// there is nothing to set.
package B1;

import android.app.Notification;

public final class t_2 {
    private t_2() {
    }

    public static void a(Notification.Builder builder) {
    }
}
