// Stands in for com.google.firebase.database.FirebaseDatabaseComponent under the old app's shrunk
// name d.c.d.q.i_2: a(repoInfo) = the database of that host (one per host).
package d.c.d.q;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    private static final Map<String, h_2> instances = new HashMap<>();
    public final d.c.d.h_2 app;

    public i_2(d.c.d.h_2 app) {
        this.app = app;
    }

    public synchronized h_2 a(String host) {
        h_2 database = instances.get(host);
        if (database == null || database.app != app) {
            database = new h_2(app, host);
            instances.put(host, database);
        }
        return database;
    }
}
