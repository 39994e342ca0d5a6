package core.media.editor.storage;

import android.content.Context;

import java.io.File;

/** The old app's storage root: its external files folder, or its files folder without one; its output folder inside. */
public class AppStorage {
    public final Context context;

    public AppStorage(Context context) {
        this.context = context;
    }

    public File getRootDir() {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** Ends with a separator. */
    public String getOutputDirectory() {
        File dir = new File(getRootDir(), "output");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
