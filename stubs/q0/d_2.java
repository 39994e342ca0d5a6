// Stands in for accompanist's PermissionsUtilKt (R8 name q0.d_2): b(state, event, composer, changed) is
// PermissionLifecycleCheckerEffect(state, event), a null event taking its default (ON_RESUME); the
// function is internal to accompanist, which Java reaches and Kotlin does not; a(onDismissRequest, properties,
// content, composer, changed, default) is Compose UI's Dialog in compiled form (dialog.Dialogs.show), a null
// properties taking its default.
package q0;

import androidx.lifecycle.Lifecycle;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import f0.r_2;

public final class d_2 {
    private d_2() {
    }

    public static void a(kotlin.jvm.functions.Function0<Object> onDismissRequest, androidx.compose.ui.window.DialogProperties properties,
                         n0.b_2 content, r_2 composer, int changed, int defaults) {
        dialog.Dialogs.show(onDismissRequest, properties != null ? properties : new androidx.compose.ui.window.DialogProperties(),
            content, composer, changed, defaults);
    }

    public static void b(MutablePermissionState state, Lifecycle.Event event, r_2 composer, int changed) {
        PermissionsUtilKt.PermissionLifecycleCheckerEffect(state, event, composer.composer, changed, event == null ? 2 : 0);
    }
}
