// Stands in for the standard library's MapsKt (R8 name va.y_2): t is mapCapacity (@PublishedApi
// internal, reached from Java).
package va;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static int t(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
