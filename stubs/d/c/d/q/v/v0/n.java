// Stands in for com.google.firebase.database.core.utilities.Validation under the old app's shrunk
// name d.c.d.q.v.v0.n: a / b = validatePathString / validateRootPathString, c = validateWritableObject,
// d = validateWritablePath.
package d.c.d.q.v.v0;

import java.util.regex.Pattern;

import d.c.d.q.v.i_2;

public final class n {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    private n() {
    }

    public static void a(String path) {
        if (INVALID_PATH.matcher(path).find()) {
            throw new d.c.d.q.d_2("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }

    public static void c(Object value) {
    }

    public static void d(i_2 path) {
        if (path.path.startsWith(".info")) throw new d.c.d.q.d_2("Invalid write location: " + path);
    }
}
