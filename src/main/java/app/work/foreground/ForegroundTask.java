/*
 * Deferred work run as a Runnable, with one constructor per mode storing its arguments in shared
 * fields. For the service, notificationId, payload and flags hold the notification id, the
 * Notification and the service type. For the host they hold the activity id, the flags and the
 * Bundle extras. run casts target and payload back according to mode.
 */
package app.work.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import r.a_2;
import r.f_2;

// Mode 0 moves the service to the foreground, mode 1 forwards a resize event to the host's listener.
public final class ForegroundTask implements Runnable {
   public final Object target;
   public final int notificationId;
   public final Parcelable payload;
   public final int flags;
   public final int mode;

   public ForegroundTask(SystemForegroundService service, int notificationId, Notification notification, int serviceType) {
      super();
      this.mode = 0;
      this.target = service;
      this.notificationId = notificationId;
      this.payload = notification;
      this.flags = serviceType;
   }

   public ForegroundTask(f_2 host, int activityId, int flags, Bundle extras) {
      super();
      this.mode = 1;
      this.target = host;
      this.notificationId = activityId;
      this.flags = flags;
      this.payload = extras;
   }

   public void run() {
      Bundle extras;
      a_2 listener;
      switch (this.mode) {
         case 0:
            Notification notification = (Notification)this.payload;
            Service target = (SystemForegroundService)this.target;
            int notificationId = this.notificationId;
            // The startForeground overload with a service type exists only from API 29, so older
            // versions call the two-argument form and leave out flags.
            if (Build.VERSION.SDK_INT >= 29) {
               target.startForeground(notificationId, notification, flags);
            } else {
               target.startForeground(notificationId, notification);
            }
            break;
         default:
            // The listener s is read from the host when run executes, not at construction.
            listener = ((f_2)this.target).s;
            extras = (Bundle)this.payload;
            listener.onActivityResized(this.notificationId, flags, extras);
      }
   }
}
