// Stands in for play-services-ads' background initialization runnable of MobileAdsSettingManager
// under the old app's shrunk name d.c.b.b.a.z.a.q2: runs the initialization.
package d.c.b.b.a.z.a;

import android.content.Context;

public class q2 implements Runnable {
    public final v2 manager;
    public final Context context;
    public final v2.Listener listener;

    public q2(v2 manager, Context context, v2.Listener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.e(context, null, listener);
    }
}
