/*
 * Prepares what export notifications need: on API 26 and later it registers a low-importance
 * channel named with the app_name string, then makes one h_2 on that channel ID with the round
 * launcher icon as its small icon, kept for callers to reuse. The NotificationManager is looked up
 * again on each getNotificationManager call.
 */
package core.media.editor.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import c.i.d.h_2;

import com.draranor.video_editor.R;

/** The export notifications of SavingService: one channel and the builder they share. */
public class NotificationHelper {
    public static final String CHANNEL_ID = "saving_service";
    public final Context context;
    public final h_2 builder;
    public boolean stopped;

    public NotificationHelper(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= 26) {
            getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        builder = new h_2(context, CHANNEL_ID);
        builder.builder.setSmallIcon(R.mipmap.ic_launcher_round);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
