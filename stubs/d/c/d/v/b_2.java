// Stands in for Firebase's Provider under the old app's shrunk name d.c.d.v.b_2.
package d.c.d.v;

public interface b_2<T> {
    T get();
}
