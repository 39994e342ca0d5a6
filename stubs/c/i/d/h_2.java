// Stands in for androidx.core.app.NotificationCompat.Builder under the old app's shrunk name
// c.i.d.h_2: d = setContentTitle, c = setContentText, e(mask, on) = its flag setter (2 ongoing,
// 8 only alert once, 16 auto cancel), a() = build(); the fields the app writes directly, h (priority)
// and k / l / m (progress max, progress, indeterminate), are handed on when the notification is built.
package c.i.d;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class h_2 {
    public final NotificationCompat.Builder builder;
    public int h;
    public int k;
    public int l;
    public boolean m;

    public h_2(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public h_2 d(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public h_2 c(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public void e(int mask, boolean on) {
        if (mask == 2) builder.setOngoing(on);
        else if (mask == 8) builder.setOnlyAlertOnce(on);
        else if (mask == 16) builder.setAutoCancel(on);
    }

    public Notification a() {
        return builder.setPriority(h).setProgress(k, l, m).build();
    }
}
