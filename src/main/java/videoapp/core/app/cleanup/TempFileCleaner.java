package videoapp.core.app.cleanup;

import java.io.File;

/** Empties the old app's temp folder (left from an earlier run) at start. */
public class TempFileCleaner {
    public void clean(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) clean(file.getPath());
            file.delete();
        }
    }
}
