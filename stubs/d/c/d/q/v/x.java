// Stands in for com.google.firebase.database.core.RepoManager under the old app's shrunk name
// d.c.d.q.v.x: a(repoInfo, config, database) = createRepo.
package d.c.d.q.v;

import d.c.d.q.h_2;

public final class x {
    private x() {
    }

    public static l a(String repoInfo, Object config, h_2 database) {
        return new l(database);
    }
}
