// Reaches accompanist's internal MutablePermissionState members (refreshPermissionStatus and the
// launcher it requests through), which Java sees under their module-mangled names and Kotlin does not.
package z4;

import androidx.activity.result.ActivityResultLauncher;
import com.google.accompanist.permissions.MutablePermissionState;

public final class PermissionAccess {
    private PermissionAccess() {
    }

    public static void refresh(Object state) {
        ((MutablePermissionState) state).refreshPermissionStatus$permissions_release();
    }

    @SuppressWarnings("unchecked")
    public static void setLauncher(Object state, Object launcher) {
        ((MutablePermissionState) state).setLauncher$permissions_release((ActivityResultLauncher<String>) launcher);
    }
}
