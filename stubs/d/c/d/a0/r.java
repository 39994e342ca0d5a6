// Stands in for com.google.firebase.storage.FirebaseStorage under the old app's shrunk name
// d.c.d.a0.r: a(app, gs-uri) = getInstance for the bucket; d = the bucket name. The bucket is a
// folder of the app's files (firebase/storage/<bucket>), a small working replacement of the server.
package d.c.d.a0;

import android.net.Uri;

import java.io.File;

import d.c.d.h_2;

public final class r {
    public final h_2 app;
    public final String d;

    private r(h_2 app, String bucket) {
        this.app = app;
        this.d = bucket;
    }

    public static r a(h_2 app, Uri storageUri) {
        return new r(app, storageUri == null ? null : storageUri.getAuthority());
    }

    public File root() {
        return new File(app.context.getFilesDir(), "firebase/storage/" + d);
    }
}
