// Stands in for Decompose's ChildItem (R8 name M3.c_2; internal to Decompose): b() is its configuration.
package M3;

public interface c_2 {
    /** configuration */
    Object b();

    /** configuration, under the name the children's list mapping (EditorContext.mapEntries) reads */
    default Object key() {
        return b();
    }

    /** the instance of a created child; a destroyed one has none */
    default Object value() {
        return this instanceof a_2 ? ((a_2) this).b : null;
    }
}
