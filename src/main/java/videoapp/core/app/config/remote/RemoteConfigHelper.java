package videoapp.core.app.config.remote;

import d.c.d.z.k_2;

/** Holds the old app's remote config once the application has set it up. */
public class RemoteConfigHelper {
    private static final RemoteConfigHelper instance = new RemoteConfigHelper();

    public k_2 remoteConfig;
    public boolean initialized;
    public final Runnable onReady = () -> {
    };

    public static RemoteConfigHelper getInstance() {
        return instance;
    }
}
