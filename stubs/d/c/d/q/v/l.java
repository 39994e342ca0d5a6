// Stands in for com.google.firebase.database.core.Repo under the old app's shrunk name d.c.d.q.v.l:
// b = its server clock (b.a() = the time in ms), o(runnable) = scheduleNow on its run loop. A write
// puts the value as JSON at <database folder>/<path>.json.
package d.c.d.q.v;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import d.c.b.b.k.k_2;
import d.c.d.q.h_2;
import d.c.d.q.x.m;

public final class l {
    public final h_2 database;
    public final Clock b = new Clock();
    private final ExecutorService runLoop = Executors.newSingleThreadExecutor();

    l(h_2 database) {
        this.database = database;
    }

    public void o(Runnable runnable) {
        runLoop.execute(runnable);
    }

    public void write(i_2 path, m value, k_2<Void> completion) {
        File file = new File(database.root(), path.path + ".json");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            Object json = value.value instanceof java.util.Map ? new JSONObject((java.util.Map<?, ?>) value.value) : JSONObject.quote(String.valueOf(value.value));
            writer.write(json.toString());
        } catch (IOException e) {
            completion.c(new d.c.d.q.d_2("Write failed: " + e.getMessage()));
            return;
        }
        completion.b(null);
    }

    public static final class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
