// Stands in for com.google.firebase.database.FirebaseDatabase under the old app's shrunk name
// d.c.d.q.h_2: a = its config, b = its host (RepoInfo), c = its repo once made. The database is a
// small working replacement of the server: a folder of the app's files (firebase/database/<host>)
// with one JSON file per written path.
package d.c.d.q;

import java.io.File;

public final class h_2 {
    public final d.c.d.h_2 app;
    public final Object a = new Object();
    public final String b;
    public d.c.d.q.v.l c;

    h_2(d.c.d.h_2 app, String host) {
        this.app = app;
        this.b = host;
    }

    public File root() {
        return new File(app.context.getFilesDir(), "firebase/database/" + b);
    }
}
