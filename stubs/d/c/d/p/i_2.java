// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics under the old app's shrunk name
// d.c.d.p.i_2: a() = getInstance, c(enabled) = setCrashlyticsCollectionEnabled, handed on to the
// Crashlytics stand-in.
package d.c.d.p;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class i_2 {
    private static final i_2 instance = new i_2();

    public static i_2 a() {
        return instance;
    }

    public void c(boolean enabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
    }
}
