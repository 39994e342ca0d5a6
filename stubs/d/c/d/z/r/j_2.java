// Stands in for Firebase Remote Config's ConfigCacheClient under the old app's shrunk name
// d.c.d.z.r.j_2: one stored container (fetched, activated or defaults); f(container) = put.
package d.c.d.z.r;

import d.c.b.b.k.k_2;

public final class j_2 {
    public final String fileName;
    public volatile d.c.d.z.r.k_2 container;

    public j_2(String fileName) {
        this.fileName = fileName;
    }

    public d.c.b.b.k.j_2<d.c.d.z.r.k_2> f(d.c.d.z.r.k_2 value) {
        container = value;
        k_2<d.c.d.z.r.k_2> done = new k_2<>();
        done.b(value);
        return done.a;
    }
}
