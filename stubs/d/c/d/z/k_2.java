// Stands in for FirebaseRemoteConfig under the old app's shrunk name d.c.d.z.k_2: b(key) =
// getBoolean (activated value, else default, else false), b = its executor, e = the defaults cache,
// g(settings) = the body of setConfigSettingsAsync, h(container) = setDefaultsAsync's continuation.
// There is no Remote Config server here: nothing is fetched, the defaults answer.
package d.c.d.z;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import d.c.b.b.k.j_2;
import d.c.d.z.r.m;
import d.c.d.z.r.n;

public final class k_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Executor b;
    public final d.c.d.z.r.j_2 e;
    public final m getHandler;
    public final n metadata;

    public k_2(Executor executor, d.c.d.z.r.j_2 defaults, m getHandler, n metadata) {
        this.b = executor;
        this.e = defaults;
        this.getHandler = getHandler;
        this.metadata = metadata;
    }

    public boolean b(String key) {
        String value = getHandler.value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public Void g(p settings) {
        metadata.setMinimumFetchInterval(settings.minimumFetchInterval);
        return null;
    }

    public static j_2<Void> h(d.c.d.z.r.k_2 container) {
        d.c.b.b.k.k_2<Void> done = new d.c.b.b.k.k_2<>();
        done.b(null);
        return done.a;
    }
}
