// Stands in for Play services' OnCompleteListener under the old app's shrunk name d.c.b.b.k.e_2.
package d.c.b.b.k;

public interface e_2<T> {
    void a(j_2<T> task);
}
