// Stands in for Play services' Preconditions under the old app's shrunk name c.x.t:
// d = checkArgument, k = checkNotNull.
package c.x;

public final class t {
    private t() {
    }

    public static void d(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static <T> T k(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
