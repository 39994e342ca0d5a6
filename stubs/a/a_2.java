// Stands in for Essenty's LifecycleRegistryExtKt (R8 name a.a_2), over the M3.a_2 child's
// registry: p = create, T = resume, X = stop, s = destroy.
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
}
