// Stands in for kotlin.collections' mapCapacity (@PublishedApi internal, which Java reaches) under the
// name colls.Capacities.
package colls;

public final class Capacities {
    private Capacities() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
