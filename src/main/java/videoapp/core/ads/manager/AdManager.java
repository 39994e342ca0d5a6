package videoapp.core.ads.manager;

import android.content.Context;

/** Starts the ads SDK for the old app; ready once its initialization has reported. */
public class AdManager {
    public final Context context;
    public boolean initialized;

    public AdManager(Context context) {
        this.context = context;
    }
}
