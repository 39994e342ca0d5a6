package videoapp.core.ads.manager;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;

import d.c.b.b.a.z.a.v2;

/** Hears the end of the ads SDK's initialization and marks the manager ready. */
public class AdInitListener implements v2.Listener {
    public final AdManager manager;

    public AdInitListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(InitializationStatus status) {
        manager.initialized = true;
        Log.i("AdManager", "ads initialized, adapters: " + status.getAdapterStatusMap().keySet());
    }
}
