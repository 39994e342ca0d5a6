// The old app's helper class under its shrunk name d.c.b.b.h.a.md1 (R8 merged the app's static
// helpers into a Play services class): K0(tag, message) is its debug log line. It also holds the
// Firebase helpers R8 moved there: O0(app, url) = Storage's Util.normalize (the gs:// URI),
// S0(path, priority) = PriorityUtilities.parsePriority, d(value, priority) = NodeUtilities.NodeFromJSON.
package d.c.b.b.h.a;

import android.net.Uri;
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
}
