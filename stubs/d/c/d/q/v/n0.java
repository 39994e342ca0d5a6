// Stands in for com.google.firebase.database.core.ValidationPath under the old app's shrunk name
// d.c.d.q.v.n0: e(value) = validateWithObject (the stand-in takes what its mapper can write).
package d.c.d.q.v;

public final class n0 {
    public final i_2 path;

    public n0(i_2 path) {
        this.path = path;
    }

    public void e(Object value) {
        if (value == null) throw new d.c.d.q.d_2("Path '" + path + "' has a null value");
    }
}
