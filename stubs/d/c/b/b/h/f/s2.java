// Stands in for Firebase Analytics' measurement client (zzef) under the old app's shrunk name
// d.c.b.b.h.f.s2: c_4 = the executor its calls run on; it belongs to a FirebaseAnalytics stand-in.
package d.c.b.b.h.f;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class s2 {
    public final FirebaseAnalytics analytics;
    public final ExecutorService c_4 = Executors.newSingleThreadExecutor();

    public s2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
