// Stands in for com.google.firebase.FirebaseApp as the old app's shrunk name d.c.d.h_2 reaches it:
// c() = getInstance (the default app of the FirebaseApp stand-in), b() = its deleted check, b_4 = its
// name, c_4 = its options, d_4 = its components (a(type) gives the Database and Remote Config
// stand-ins' components). The app's Firebase project settings are not in the tree: the options name a local
// project, whose storage bucket and database live in the app's files (see d.c.d.a0.r, d.c.d.q.h_2).
package d.c.d;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class h_2 {
    private static h_2 instance;

    public final Context context;
    public final String b_4 = "[DEFAULT]";
    public final Options c_4 = new Options();
    public final Components d_4 = new Components();

    private h_2(Context context) {
        this.context = context;
    }

    public static synchronized h_2 c() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.context != app.getApplicationContext()) {
            instance = new h_2(app.getApplicationContext());
        }
        return instance;
    }

    public void b() {
    }

    /** FirebaseOptions: c_4 the database URL (none: derived from the project), f the storage bucket, g the project id. */
    public static final class Options {
        public final String c_4 = null;
        public final String f = "video-editor-local.appspot.com";
        public final String g = "video-editor-local";
    }

    /** The app's component container: the database component. */
    public final class Components {
        @SuppressWarnings("unchecked")
        public <T> T a(Class<T> type) {
            if (type == d.c.d.q.i_2.class) return (T) new d.c.d.q.i_2(h_2.this);
            if (type == d.c.d.z.q.class) return (T) new d.c.d.z.q(h_2.this);
            throw new IllegalArgumentException("no component " + type.getName());
        }
    }
}
