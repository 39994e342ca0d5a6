// Stands in for play-services-ads' second background initialization runnable of
// MobileAdsSettingManager under the old app's shrunk name d.c.b.b.a.z.a.r2: the same as q2.
package d.c.b.b.a.z.a;

import android.content.Context;

public final class r2 extends q2 {
    public r2(v2 manager, Context context, v2.Listener listener) {
        super(manager, context, listener);
    }
}
