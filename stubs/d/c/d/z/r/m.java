// Stands in for Firebase Remote Config's ConfigGetParameterHandler under the old app's shrunk name
// d.c.d.z.r.m: a value is the activated one, else the default; a = the listeners told of each
// activated value read.
package d.c.d.z.r;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import d.c.b.b.e.p.b_2;

public final class m {
    public final Executor executor;
    public final j_2 activated;
    public final j_2 defaults;
    public final Set<b_2<String, k_2>> a = new HashSet<>();

    public m(Executor executor, j_2 activated, j_2 defaults) {
        this.executor = executor;
        this.activated = activated;
        this.defaults = defaults;
    }

    public String value(String key) {
        k_2 active = activated.container;
        if (active != null && active.configs.has(key)) {
            synchronized (a) {
                for (b_2<String, k_2> listener : a) executor.execute(() -> listener.a(key, active));
            }
            return active.configs.optString(key);
        }
        k_2 fallback = defaults.container;
        return fallback != null && fallback.configs.has(key) ? fallback.configs.optString(key) : null;
    }
}
