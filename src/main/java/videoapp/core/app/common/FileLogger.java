package videoapp.core.app.common;

import java.io.FileWriter;
import java.io.IOException;

/** The old app's log file (log.txt), the one a bug report uploads. */
public class FileLogger {
    public final String path;

    public FileLogger(String path) {
        this.path = path;
    }

    public synchronized void log(String line) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(line + "\n");
        } catch (IOException ignored) {
        }
    }
}
