// Stands in for play-services-ads' executors (zzbzo) under the old app's shrunk name
// d.c.b.b.h.a.re0: a and b run background work.
package d.c.b.b.h.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class re0 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    public static final ExecutorService b = Executors.newSingleThreadExecutor();

    private re0() {
    }
}
