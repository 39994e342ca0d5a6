// Stands in for NotificationCompatBuilder.Api28Impl (R8 name B1.r_2): a(builder) is
// setSemanticAction(builder, SEMANTIC_ACTION_NONE).
package B1;

import android.app.Notification;

public final class r_2 {
    private r_2() {
    }

    public static void a(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }
}
