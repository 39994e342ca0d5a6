// Stands in for com.google.firebase.database.snapshot.ChildKey under the old app's shrunk name
// d.c.d.q.x.b_2: d(name) = fromString.
package d.c.d.q.x;

public final class b_2 {
    public final String name;

    private b_2(String name) {
        this.name = name;
    }

    public static b_2 d(String name) {
        return new b_2(name);
    }
}
