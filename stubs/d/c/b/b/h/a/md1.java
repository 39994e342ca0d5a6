// The old app's helper class under its shrunk name d.c.b.b.h.a.md1 (R8 merged the app's static
// helpers into a Play services class): K0(tag, message) is its debug log line.
package d.c.b.b.h.a;

import android.util.Log;

public final class md1 {
    private md1() {
    }

    public static void K0(Object tag, String message) {
        Log.d(tag instanceof String ? (String) tag : "VEDITOR", String.valueOf(message));
    }
}
