package videoapp.core.app.common;

import android.content.Context;

import java.io.File;

/** The old app's folders: its root (the cache folder, where log.txt is) and its temp folder inside. */
public class StorageHelper {
    public final Context context;

    public StorageHelper(Context context) {
        this.context = context;
    }

    /** Ends with a separator. */
    public String getRootPath() {
        return context.getCacheDir().getPath() + File.separator;
    }

    public String getTempPath() {
        return getRootPath() + "temp" + File.separator;
    }
}
