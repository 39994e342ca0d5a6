package core.media.editor.util;

import java.io.File;

/** Where SavingService leaves the status of the last export. */
public class StatusFileStore {
    public final File dir;

    public StatusFileStore(File dir) {
        this.dir = dir;
    }

    public File getFile() {
        return new File(dir, "export_status.json");
    }
}
