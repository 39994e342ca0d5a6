// Stands in for com.google.firebase.storage.GetDownloadUrlTask under the old app's shrunk name
// d.c.d.a0.t: the download URL of an uploaded object, here the file URI of its copy in the bucket's
// folder.
package d.c.d.a0;

import android.net.Uri;

import java.io.FileNotFoundException;

import d.c.b.b.k.k_2;

public final class t implements Runnable {
    public final y reference;
    public final k_2<Uri> source;

    public t(y reference, k_2<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        if (reference.file().exists()) source.b(Uri.fromFile(reference.file()));
        else source.c(new FileNotFoundException("Object does not exist at location."));
    }
}
