package core.media.editor.storage;

import android.content.Context;

import java.io.File;

/** The old app's storage root: its external files folder, or its files folder without one. */
public class AppStorage {
    public final Context context;

    public AppStorage(Context context) {
        this.context = context;
    }

    public File getRootDir() {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
