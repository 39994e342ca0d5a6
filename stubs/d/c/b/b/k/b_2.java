// Stands in for Play services' Continuation under the old app's shrunk name d.c.b.b.k.b_2.
package d.c.b.b.k;

public interface b_2<T, R> {
    Object a(j_2<T> task) throws Exception;
}
