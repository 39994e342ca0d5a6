// Stands in for play-services-ads' logger (zzbzr) under the old app's shrunk name d.c.b.b.h.a.df0:
// b = debug, e and h = errors.
package d.c.b.b.h.a;

import android.util.Log;

public final class df0 {
    private df0() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
