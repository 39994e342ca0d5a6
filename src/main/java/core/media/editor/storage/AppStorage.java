package core.media.editor.storage;

import android.content.Context;

import java.io.File;

/**
 * The old app's storage root: its external files folder, or its files folder without one. Inside
 * it, the output folder holds the saved videos, the compressed folder the videos made smaller for
 * editing.
 */
public class AppStorage {
    public final Context context;

    public AppStorage(Context context) {
        this.context = context;
    }

    public File getRootDir() {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** Where the compression screen writes; ends with a separator. */
    public String getOutputDirectory() {
        return folder("compressed");
    }

    /** The saved videos; ends with a separator. */
    public String getOutputPath() {
        return folder("output");
    }

    private String folder(String name) {
        File dir = new File(getRootDir(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
