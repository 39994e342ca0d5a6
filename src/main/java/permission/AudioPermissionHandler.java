/*
 * Tracks and requests the RECORD_AUDIO permission for one Activity. The constructor checks the
 * status once and stores it in a MutableState made by f0.b_2.r, which getStatus reads.
 * requestPermission launches the system request through launcher, which must be assigned before it
 * is called.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.accompanist.permissions.PermissionStatus;

public final class AudioPermissionHandler implements PermissionHandler {
    public final Activity activity;
    public final Context context;
    public final MutableState statusFlow;
    /**
     * The constructor leaves this null, and requestPermission throws IllegalStateException until a
     * caller sets it.
     */
    public ActivityResultLauncher<String> launcher;

    public AudioPermissionHandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // Calls checkPermissionStatus here, so context and activity must already be assigned, as
        // the lines above ensure.
        this.statusFlow = f0.b_2.r(checkPermissionStatus());
    }

    @Override // permission.PermissionHandler
    public final void requestPermission() {
        ActivityResultLauncher<String> activityResultLauncher = this.launcher;
        if (activityResultLauncher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
        // Only the permission string is passed. This method does not write the outcome into
        // statusFlow.
        activityResultLauncher.launch("android.permission.RECORD_AUDIO");
    }

    public final PermissionStatus checkPermissionStatus() {
        // A result of 0 yields GrantedStatus. Any other result yields a DeniedStatus that carries
        // shouldShowRequestPermissionRationale's answer for the activity.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0 ? PermissionStatus.Granted.INSTANCE : new PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.RECORD_AUDIO"));
    }

    @Override // permission.PermissionHandler
    public final PermissionStatus getStatus() {
        // Returns the stored state rather than calling checkPermissionStatus. A grant made after
        // construction shows here only if statusFlow is written elsewhere.
        return (PermissionStatus) this.statusFlow.getValue();
    }
}
