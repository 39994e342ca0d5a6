// Stands in for Firebase Remote Config's ConfigMetadataClient under the old app's shrunk name
// d.c.d.z.r.n: the settings kept in its preferences.
package d.c.d.z.r;

import android.content.SharedPreferences;

public final class n {
    public final SharedPreferences preferences;

    public n(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setMinimumFetchInterval(long seconds) {
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", seconds).apply();
    }
}
