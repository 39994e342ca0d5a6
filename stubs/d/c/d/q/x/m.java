// Stands in for com.google.firebase.database.snapshot.Node under the old app's shrunk name
// d.c.d.q.x.m: a value (plain Java types) and its priority.
package d.c.d.q.x;

public final class m {
    public final Object value;
    public final Object priority;

    public m(Object value, Object priority) {
        this.value = value;
        this.priority = priority;
    }
}
