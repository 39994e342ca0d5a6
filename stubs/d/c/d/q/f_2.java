// Stands in for com.google.firebase.database.DatabaseReference under the old app's shrunk name
// d.c.d.q.f_2: a_5 = its repo, b = its path.
package d.c.d.q;

import d.c.d.q.v.i_2;
import d.c.d.q.v.l;

public final class f_2 {
    public final l a_5;
    public final i_2 b;

    public f_2(l repo, i_2 path) {
        this.a_5 = repo;
        this.b = path;
    }
}
