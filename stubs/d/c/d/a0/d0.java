// Stands in for com.google.firebase.storage.UploadTask under the old app's shrunk name d.c.d.a0.d0:
// uploading copies the file into the bucket's folder.
package d.c.d.a0;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class d0 extends z {
    public final y reference;
    public final Uri file;

    public d0(y reference, Object metadata, Uri file, Uri existingSession) {
        this.reference = reference;
        this.file = file;
    }

    @Override
    public void z() {
        try {
            File target = reference.file();
            target.getParentFile().mkdirs();
            Files.copy(new File(file.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            finish(target.length(), null);
        } catch (IOException | RuntimeException e) {
            finish(null, e);
        }
    }
}
