// Stands in for Decompose's ChildItem (R8 name M3.c_2; internal to Decompose): b() is its configuration.
package M3;

public interface c_2 {
    /** configuration */
    Object b();
}
