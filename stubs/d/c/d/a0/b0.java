// Stands in for com.google.firebase.storage.StorageTaskScheduler under the old app's shrunk name
// d.c.d.a0.b0: e runs uploads, c runs commands (download URLs).
package d.c.d.a0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b0 {
    public static final ExecutorService e = Executors.newSingleThreadExecutor();
    public static final ExecutorService c = Executors.newSingleThreadExecutor();

    private b0() {
    }
}
