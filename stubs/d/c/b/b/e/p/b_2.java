// Stands in for Play services' BiConsumer under the old app's shrunk name d.c.b.b.e.p.b_2.
package d.c.b.b.e.p;

public interface b_2<T, U> {
    void a(T first, U second);
}
