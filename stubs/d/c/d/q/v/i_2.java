// Stands in for com.google.firebase.database.core.Path under the old app's shrunk name
// d.c.d.q.v.i_2: r = the root, g(path) and h(key) = child.
package d.c.d.q.v;

import d.c.d.q.x.b_2;

public final class i_2 {
    public static final i_2 r = new i_2("");
    public final String path;

    public i_2(String path) {
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    public i_2 g(i_2 child) {
        return new i_2(isEmpty() ? child.path : path + "/" + child.path);
    }

    public i_2 h(b_2 key) {
        return g(new i_2(key.name));
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
