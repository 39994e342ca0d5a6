// Stands in for com.google.firebase.database.core.utilities.Pair<Task, CompletionListener> as
// Utilities.wrapOnComplete makes it, under the old app's shrunk name d.c.d.q.v.v0.f_2: a_5 = the
// task the write completes.
package d.c.d.q.v.v0;

import d.c.b.b.k.k_2;

public final class f_2 {
    public final k_2<Void> source = new k_2<>();
    public final Object a_5 = source.a;
}
