// Stands in for play-services-ads' MobileAdsSettingManager under the old app's shrunk name
// d.c.b.b.a.z.a.v2, as the old app starts it: c() = the instance, b = its lock, d_4 = initializing,
// e = initialized, a_5 = the listeners waiting, c_4 = the (here local) ads service, f = the request
// configuration, f(context) = its service setup, e(context, null, listener) = the initialization,
// b() = the status. There is no ad network: the initialization reports MobileAds' empty status to
// every waiting listener.
package d.c.b.b.a.z.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;

public final class v2 {
    private static final v2 instance = new v2();

    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public final ArrayList<Listener> a_5 = new ArrayList<>();
    public final Service c_4 = new Service();
    public final d.c.b.b.a.p f = new d.c.b.b.a.p();

    /** Play services ads' OnInitializationCompleteListener: a = onInitializationComplete. */
    public interface Listener {
        void a(InitializationStatus status);
    }

    public static v2 c() {
        return instance;
    }

    public void f(Context context) {
    }

    public InitializationStatus b() {
        return MobileAds.getInitializationStatus();
    }

    public void e(Context context, String appId, Listener listener) {
        ArrayList<Listener> waiting;
        synchronized (b) {
            d_4 = false;
            e = true;
            waiting = new ArrayList<>(a_5);
            a_5.clear();
        }
        for (Listener each : waiting) each.a(b());
    }

    /** The ads service (IMobileAdsSettingManager): y2 = its initialization listener, F1 = its adapter creator, m3 = the request configuration. */
    public static final class Service {
        public void y2(u2 listener) throws RemoteException {
        }

        public void F1(d.c.b.b.h.a.z40 adapterCreator) throws RemoteException {
        }

        public void m3(o3 configuration) throws RemoteException {
        }
    }
}
