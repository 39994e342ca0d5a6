// Stands in for Firebase Remote Config's RemoteConfigComponent under the old app's shrunk name
// d.c.d.z.q, as the old app builds the default FirebaseRemoteConfig from it: b = the context,
// h = the app id, c = the executor, d_4 = the app, g = the analytics provider, e / f = installations
// and A/B testing (none here); b(namespace, file) = a config cache, d(...) = the fetch handler,
// a(...) = the FirebaseRemoteConfig of these parts.
package d.c.d.z;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.c.d.h_2;
import d.c.d.z.r.j_2;
import d.c.d.z.r.m;
import d.c.d.z.r.n;

public final class q {
    public final Context b;
    public final String h = "1:0:android:local";
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public final h_2 d_4;
    public final d.c.d.v.b_2<d.c.d.l.a.a> g = () -> null;
    public final Object e = null;
    public final Object f = null;
    private final Map<String, j_2> caches = new HashMap<>();

    public q(h_2 app) {
        this.d_4 = app;
        this.b = app.context;
    }

    public synchronized j_2 b(String namespace, String file) {
        return caches.computeIfAbsent(namespace + "_" + file, j_2::new);
    }

    public Object d(String namespace, j_2 fetched, n metadata) {
        return null;
    }

    public k_2 a(h_2 app, String namespace, Object installations, Object abTesting, ExecutorService executor, j_2 fetched,
                 j_2 activated, j_2 defaults, Object fetchHandler, m getHandler, n metadata) {
        return new k_2(executor, defaults, getHandler, metadata);
    }
}
