// Stands in for com.google.firebase.database.DatabaseException under the old app's shrunk name d.c.d.q.d_2.
package d.c.d.q;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
