// The old app's helper class under its shrunk name d.c.b.b.h.a.md1 (R8 merged the app's static
// helpers into a Play services class): K0(tag, message) is its debug log line. It also holds the
// Firebase helpers R8 moved there: O0(app, url) = Storage's Util.normalize (the gs:// URI),
// S0(path, priority) = PriorityUtilities.parsePriority, d(value, priority) = NodeUtilities.NodeFromJSON,
// r(executor, callable) = Tasks.call, O(result) = Tasks.forResult; and Y(context, type, key), the
// old app's preference read (its default preferences; false, 0 or "" when unset).
package d.c.b.b.h.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import android.util.Log;

public final class md1 {
    private md1() {
    }

    public static void K0(Object tag, String message) {
        Log.d(tag instanceof String ? (String) tag : "VEDITOR", String.valueOf(message));
    }

    public static Uri O0(d.c.d.h_2 app, String url) {
        return Uri.parse(url);
    }

    public static d.c.d.q.x.m S0(d.c.d.q.v.i_2 path, Object priority) {
        return new d.c.d.q.x.m(priority, null);
    }

    public static d.c.d.q.x.m d(Object value, d.c.d.q.x.m priority) {
        return new d.c.d.q.x.m(value, priority == null ? null : priority.value);
    }

    public static <T> d.c.b.b.k.j_2<T> r(Executor executor, Callable<T> callable) {
        d.c.b.b.k.k_2<T> source = new d.c.b.b.k.k_2<>();
        executor.execute(() -> {
            try {
                source.b(callable.call());
            } catch (Exception e) {
                source.c(e);
            }
        });
        return source.a;
    }

    public static <T> d.c.b.b.k.j_2<T> O(T result) {
        d.c.b.b.k.k_2<T> source = new d.c.b.b.k.k_2<>();
        source.b(result);
        return source.a;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T Y(Context context, Class<T> type, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (type == Boolean.class) return (T) Boolean.valueOf(preferences.getBoolean(key, false));
        if (type == Integer.class) return (T) Integer.valueOf(preferences.getInt(key, 0));
        if (type == Long.class) return (T) Long.valueOf(preferences.getLong(key, 0L));
        return (T) preferences.getString(key, "");
    }
}
