// Stands in for com.google.firebase.database.core.utilities.ParsedUrl under the old app's shrunk
// name d.c.d.q.v.v0.g_2: a = the host (RepoInfo), b = the path in the URL.
package d.c.d.q.v.v0;

import d.c.d.q.v.i_2;

public final class g_2 {
    public final String a;
    public final i_2 b;

    public g_2(String host, i_2 path) {
        this.a = host;
        this.b = path;
    }
}
