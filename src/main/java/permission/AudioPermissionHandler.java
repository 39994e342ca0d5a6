package permission;

import android.app.Activity;
import android.content.Context;

import f0.h0_2;

/**
 * Wraps the RECORD_AUDIO runtime permission. statusFlow is seeded once, at construction, from
 * checkPermissionStatus.
 */
public final class AudioPermissionHandler implements PermissionHandler {
    public final Activity activity;
    public final Context context;
    public final h0_2 statusFlow;
    public f.c_2 launcher;

    public AudioPermissionHandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.statusFlow = f0.b_2.r(checkPermissionStatus());
    }

    @Override // permission.PermissionHandler
    public final void requestPermission() {
        f.c_2 activityResultLauncher = this.launcher;
        // The launcher must be assigned before the first request, or this throws
        // IllegalStateException.
        if (activityResultLauncher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
        activityResultLauncher.a("android.permission.RECORD_AUDIO");
    }

    public final LoadStatus checkPermissionStatus() {
        // A result of 0 yields GrantedStatus. Any other result yields a DeniedStatus that carries
        // B1.b_2.b's answer for the activity.
        return C1.c_2.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0 ? GrantedStatus.INSTANCE : new DeniedStatus(B1.b_2.b(this.activity, "android.permission.RECORD_AUDIO"));
    }

    @Override // permission.PermissionHandler
    public final LoadStatus getStatus() {
        // Reads the stored status and does not call checkPermissionStatus again.
        return (LoadStatus) this.statusFlow.getValue();
    }
}
