// Stands in for Play services' TaskCompletionSource under the old app's shrunk name d.c.b.b.k.k_2:
// a is its task, b sets the result, c the failure.
package d.c.b.b.k;

public class k_2<T> {
    public final Source<T> a = new Source<>();

    public void b(T result) {
        a.finish(result, null);
    }

    public void c(Exception failure) {
        a.finish(null, failure);
    }

    public static final class Source<T> extends j_2<T> {
    }
}
