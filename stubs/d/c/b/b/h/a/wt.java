// Stands in for play-services-ads' flag set (zzbbr) under the old app's shrunk name
// d.c.b.b.h.a.wt: c(context) = initialize the flags, D7 = the background-initialization flag.
package d.c.b.b.h.a;

import android.content.Context;

public final class wt {
    public static final Object D7 = "gads:init:init_on_bg_thread";

    private wt() {
    }

    public static void c(Context context) {
    }
}
