// Stands in for com.google.firebase.storage.StorageReference under the old app's shrunk name
// d.c.d.a0.y: b(name) = child.
package d.c.d.a0;

import android.net.Uri;

import java.io.File;

public final class y {
    public final Uri uri;
    public final r storage;

    public y(Uri uri, r storage) {
        this.uri = uri;
        this.storage = storage;
    }

    public y b(String child) {
        return new y(uri.buildUpon().appendPath(child).build(), storage);
    }

    /** Where the object lives in the bucket's folder. */
    public File file() {
        return new File(storage.root(), uri.getPath());
    }
}
