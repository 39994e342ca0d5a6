// Stands in for Essenty's LifecycleRegistryExtKt (R8 name a.a_2), over the M3.a_2 child's
// registry: p = create, T = resume, X = stop, s = destroy; R8 merged androidx.activity.compose's
// BackHandlerKt in as a(enabled, onBack, composer, changed) (BackHandler in compiled form).
package a;

import com.arkivanov.essenty.lifecycle.LifecycleRegistryExtKt;
import M3.a_2.Registry;

public final class a_2 {
    private a_2() {
    }

    public static void p(Registry registry) {
        LifecycleRegistryExtKt.create(registry.registry);
    }

    public static void T(Registry registry) {
        LifecycleRegistryExtKt.resume(registry.registry);
    }

    public static void X(Registry registry) {
        LifecycleRegistryExtKt.stop(registry.registry);
    }

    public static void s(Registry registry) {
        LifecycleRegistryExtKt.destroy(registry.registry);
    }

    public static void a(boolean enabled, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, f0.r_2 composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer.composer, changed, 0);
    }
}
