// Stands in for com.orhanobut.logger.AndroidLogAdapter (not served) under its shrunk name d.g.a.a:
// each line goes to the Android log.
package d.g.a;

import android.util.Log;

public class a {
    public void log(String message) {
        Log.d("PRETTY_LOGGER", message);
    }
}
